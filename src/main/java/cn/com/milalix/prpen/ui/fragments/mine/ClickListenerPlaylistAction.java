package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

/**
 * Click listener that calls {@link MineFragment#playPrevious()}
 */
class ClickListenerPlaylistAction implements View.OnClickListener {

    final MineFragment fragment;

    ClickListenerPlaylistAction(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Delegates entirely to the fragment; the clicked view is not used.
        fragment.playPrevious();
    }
}
