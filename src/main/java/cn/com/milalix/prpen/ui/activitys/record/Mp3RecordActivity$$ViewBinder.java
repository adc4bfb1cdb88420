/*
 * Binds a Mp3RecordActivity's views after the parent binder runs. The timer, progress bar and
 * start button are found by id, cast and stored on the target, and the start, save and reset
 * buttons each get a click listener. unbind clears the three stored fields after the parent's
 * unbind.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.view.View;

import butterknife.ButterKnife.Finder;

import cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder;
import cn.com.yudian.readcloud.R;

public class Mp3RecordActivity$$ViewBinder<T extends Mp3RecordActivity> extends AppBarActivity$$ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.record_timer, "field 'mTimer'");
        target.mTimer = finder.castView(view, R.id.record_timer, "field 'mTimer'");
        view = finder.findRequiredView(source, R.id.record_progress, "field 'mProgress'");
        target.mProgress = finder.castView(view, R.id.record_progress, "field 'mProgress'");
        // The same lookup both fills the mStart field and supplies the view that gets the start
        // listener.
        view = finder.findRequiredView(source, R.id.record_start, "field 'mStart' and method 'doStartClick'");
        target.mStart = finder.castView(view, R.id.record_start, "field 'mStart'");
        view.setOnClickListener(new Mp3StartClickListener(this, target));
        // Save and reset must be present in the layout but are not kept in fields.
        view = finder.findRequiredView(source, R.id.record_save, "method 'doSaveClick'");
        view.setOnClickListener(new Mp3SaveClickListener(this, target));
        view = finder.findRequiredView(source, R.id.record_reset, "method 'doResetClick'");
        view.setOnClickListener(new Mp3ResetClickListener(this, target));
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.mTimer = null;
        target.mProgress = null;
        target.mStart = null;
    }
}
