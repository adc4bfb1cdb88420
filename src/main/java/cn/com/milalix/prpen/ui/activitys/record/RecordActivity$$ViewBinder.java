/*
 * Binds a RecordActivity's views after the parent binder runs. The timer, progress bar, start
 * button and duration label are found by id, cast and stored on the target, and the start, save
 * and reset buttons each get a click listener. unbind clears the four stored fields after the
 * parent's unbind.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.view.View;

import butterknife.ButterKnife.Finder;

import cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder;
import cn.com.yudian.readcloud.R;

public class RecordActivity$$ViewBinder<T extends RecordActivity> extends AppBarActivity$$ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.record_timer, "field 'mTimer'");
        target.mTimer = finder.castView(view, R.id.record_timer, "field 'mTimer'");
        view = finder.findRequiredView(source, R.id.record_progress, "field 'mProgress'");
        target.mProgress = finder.castView(view, R.id.record_progress, "field 'mProgress'");
        // One lookup serves both the mStart field and its click listener.
        view = finder.findRequiredView(source, R.id.record_start, "field 'mStart' and method 'doStartClick'");
        target.mStart = finder.castView(view, R.id.record_start, "field 'mStart'");
        view.setOnClickListener(new RecordStartClickListener(this, target));
        // mDuration must be present in the layout; onCreate writes the maximum length into it.
        view = finder.findRequiredView(source, R.id.record_duration, "field 'mDuration'");
        target.mDuration = finder.castView(view, R.id.record_duration, "field 'mDuration'");
        // Save and reset are only given listeners and are not stored in fields.
        view = finder.findRequiredView(source, R.id.record_save, "method 'doSaveClick'");
        view.setOnClickListener(new RecordSaveClickListener(this, target));
        view = finder.findRequiredView(source, R.id.record_reset, "method 'doResetClick'");
        view.setOnClickListener(new RecordResetClickListener(this, target));
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.mTimer = null;
        target.mProgress = null;
        target.mStart = null;
        target.mDuration = null;
    }
}
