/*
 * Binds the three views of a message timeline row holder: bind finds each id in source, which
 * fails with the quoted field name if the id is missing, and casts the view to its field's type,
 * including the TimelineView; unbind sets the same fields to null.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.yudian.readcloud.R;

public class MessageRecordFragment$TimeLineViewHolder$$ViewBinder<T extends MessageRecordFragment$TimeLineViewHolder> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_timeline_time, "field 'mDate'");
        target.mDate = finder.castView(view, R.id.tv_timeline_time, "field 'mDate'");
        view = finder.findRequiredView(source, R.id.tv_bubble_message, "field 'mMessage'");
        target.mMessage = finder.castView(view, R.id.tv_bubble_message, "field 'mMessage'");
        view = finder.findRequiredView(source, R.id.tv_time_marker, "field 'mTimelineView'");
        target.mTimelineView = finder.castView(view, R.id.tv_time_marker, "field 'mTimelineView'");
    }

    @Override public void unbind(T target) {
        target.mDate = null;
        target.mMessage = null;
        target.mTimelineView = null;
    }
}
