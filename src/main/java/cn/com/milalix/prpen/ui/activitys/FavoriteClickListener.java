/*
 * Click listener on the comment adapter: when its LoginClickListener base calls onLoggedInClick,
 * it records a trace event naming the detail's resource and then hands the clicked view to the
 * adapter's doSupport.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;
import android.widget.TextView;

import cn.com.milalix.prpen.listener.LoginClickListener;

class FavoriteClickListener extends LoginClickListener {
    final CommentAdapter adapter;

    FavoriteClickListener(CommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoggedInClick(View v) {
        adapter.activity.doEventTrace("detail_record_support", "收藏资源: " + adapter.activity.getTraceMsg(adapter.activity.detailInfo.getName()));
        // The clicked view is cast to TextView, so this listener must only be attached to a
        // TextView or the cast throws.
        adapter.doSupport((TextView) v);
    }
}
