package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

/**
 * Click listener that, according to the current player status,
 * cycles the player mode through its three modes
 */
class PatternClickListener implements View.OnClickListener {

    final MineFragment fragment;

    PatternClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Without a current resource there is no mode to advance from, so the click is ignored.
        if (fragment.currentResource != null) {
            // Requests the next of three modes and wraps around: 0 goes to 1, 1 to 2, and 2 back
            // to 0.
            fragment.changePlayerPattern((fragment.currentResource.getModel() + 1) % 3);
        }
    }

}
