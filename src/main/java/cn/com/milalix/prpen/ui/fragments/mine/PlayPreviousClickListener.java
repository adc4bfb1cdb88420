/*
 * Forwards a click on the bound view to the fragment's playPrevious, so all previous-track logic
 * stays in MineFragment and the listener keeps no state.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

/**
 * Click listener that calls {@link MineFragment#playPrevious()}
 */
class PlayPreviousClickListener implements View.OnClickListener {

    final MineFragment fragment;

    PlayPreviousClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.playPrevious();
    }
}
