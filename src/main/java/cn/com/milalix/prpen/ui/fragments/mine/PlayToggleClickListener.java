package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

/**
 * Click listener that, according to the current player status,
 * pauses or resumes the player
 */
class PlayToggleClickListener implements View.OnClickListener {

    final MineFragment fragment;

    PlayToggleClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until a current resource exists.
        if (fragment.currentResource != null) {
            // Status 1 leads to a pause; every other status, including unexpected values, leads to
            // a resume.
            if (fragment.currentResource.getStatus() == 1) {
                fragment.pausePlayer();
            } else {
                fragment.resumePlayer();
            }
        }
    }
}
