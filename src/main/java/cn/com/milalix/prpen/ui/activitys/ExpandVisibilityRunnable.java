/*
 * Runnable that shows or hides the expand view of the listener's view holder, as chosen by the
 * flag fixed at construction; GONE also removes the view's layout space.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

class ExpandVisibilityRunnable implements Runnable {
    final IntroduceLineChangeListener listener;
    final boolean visible;

    ExpandVisibilityRunnable(IntroduceLineChangeListener listener, boolean visible) {
        this.listener = listener;
        this.visible = visible;
    }

    @Override
    public void run() {
        listener.viewHolder.expand.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
