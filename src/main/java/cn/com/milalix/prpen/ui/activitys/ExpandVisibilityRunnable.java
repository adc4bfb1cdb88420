package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

class ExpandVisibilityRunnable implements Runnable {
    final ExpandableItemHolder holder;
    final boolean visible;

    ExpandVisibilityRunnable(ExpandableItemHolder holder, boolean visible) {
        this.holder = holder;
        this.visible = visible;
    }

    @Override
    public void run() {
        holder.viewHolder.expand.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
