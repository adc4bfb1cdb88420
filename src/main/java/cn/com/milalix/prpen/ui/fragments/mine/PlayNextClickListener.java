/*
 * Forwards a click on the bound view to the fragment's playNextResource, so all next-track logic
 * stays in MineFragment and the listener keeps no state.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

/**
 * Click listener that calls {@link MineFragment#playNextResource()}
 */
class PlayNextClickListener implements View.OnClickListener {

    final MineFragment fragment;

    PlayNextClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.playNextResource();
    }
}
