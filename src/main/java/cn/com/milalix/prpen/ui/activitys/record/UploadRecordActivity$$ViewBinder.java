/*
 * Wires UploadRecordActivity's views after its layout is set. bind first lets the parent binder
 * handle inherited views. It then looks up each required view by id, casts it into the matching
 * field, and attaches debounced click listeners that call onPlayClick and onUploadClick. unbind
 * clears the same fields after the parent has cleared its own, so the activity holds no view
 * references once it is unbound.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder;
import cn.com.yudian.readcloud.R;

public class UploadRecordActivity$$ViewBinder<T extends cn.com.milalix.prpen.ui.activitys.record.UploadRecordActivity> extends AppBarActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView throws if the id is absent from the current layout; the description
        // string names the field and method in that failure message.
        view = finder.findRequiredView(source, R.id.record_play, "field 'mPlay' and method 'doPlayClick'");
        target.mPlay = finder.castView(view, R.id.record_play, "field 'mPlay'");
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being handled, so a quick double tap on play does not toggle playback twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View v) {
                        target.onPlayClick();
                    }
                });
        // Each castView call checks that the found view is of the field's declared type and
        // reports the field name if it is not.
        target.mTimer = finder.castView(finder.findRequiredView(source, R.id.record_timer, "field 'mTimer'"), R.id.record_timer, "field 'mTimer'");
        target.mProgress = finder.castView(finder.findRequiredView(source, R.id.record_progress, "field 'mProgress'"), R.id.record_progress, "field 'mProgress'");
        target.mDuration = finder.castView(finder.findRequiredView(source, R.id.record_duration, "field 'mDuration'"), R.id.record_duration, "field 'mDuration'");
        target.mName = finder.castView(finder.findRequiredView(source, R.id.record_name, "field 'mName'"), R.id.record_name, "field 'mName'");
        target.mDescription = finder.castView(finder.findRequiredView(source, R.id.record_description, "field 'mDescription'"), R.id.record_description, "field 'mDescription'");
        target.mShare = finder.castView(finder.findRequiredView(source, R.id.record_share, "field 'mShare'"), R.id.record_share, "field 'mShare'");
        // The upload button is not kept in a field; only its listener is attached, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.record_upload, "method 'doUploadClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View v) {
                        target.onUploadClick();
                    }
                });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mPlay = null;
        target.mTimer = null;
        target.mProgress = null;
        target.mDuration = null;
        target.mName = null;
        target.mDescription = null;
        target.mShare = null;
    }
}
