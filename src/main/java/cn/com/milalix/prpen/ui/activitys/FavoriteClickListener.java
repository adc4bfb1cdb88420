package cn.com.milalix.prpen.ui.activitys;

import android.view.View;
import android.widget.TextView;

import cn.com.milalix.prpen.listener.LoginClickListener;

class FavoriteClickListener extends LoginClickListener {
    final CommentAdapter holder;

    FavoriteClickListener(CommentAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onLoggedInClick(View v) {
        holder.activity.doEventTrace("detail_record_support", "收藏资源: " + holder.activity.getTraceMsg(holder.activity.detailInfo.getName()));
        holder.doSupport((TextView) v);
    }
}
