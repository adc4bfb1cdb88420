package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

/**
 * Searches both tabs of the pen with the typed keyword.
 */
class SearchClickListener implements View.OnClickListener {

    final MineSearchFragment fragment;

    SearchClickListener(MineSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View v) {
        fragment.onRefresh();
    }
}
