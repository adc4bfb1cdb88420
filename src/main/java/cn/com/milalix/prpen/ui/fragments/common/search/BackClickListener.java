package cn.com.milalix.prpen.ui.fragments.common.search;

import android.view.View;

/**
 * The back arrow of the search header closes the screen.
 */
class BackClickListener implements View.OnClickListener {
    final BaseResultFragment fragment;

    BackClickListener(BaseResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
