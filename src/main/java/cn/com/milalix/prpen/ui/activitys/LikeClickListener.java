package cn.com.milalix.prpen.ui.activitys;

import android.view.View;
import android.widget.TextView;

import cn.com.milalix.prpen.listener.LoginClickListener;

class LikeClickListener extends LoginClickListener {
    final CommentAdapter holder;

    LikeClickListener(CommentAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onLoggedInClick(View v) {
        holder.activity.doEventTrace("detail_record_support", "点赞资源: " + holder.activity.getTraceMsg(holder.activity.detailInfo.getName()));
        holder.doSupport((TextView) v);
    }
}
