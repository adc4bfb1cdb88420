/*
 * Back button of the search page: finishes the hosting activity rather than popping the fragment.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

class SearchBackClickListener implements View.OnClickListener {

    final MineSearchFragment fragment;

    SearchBackClickListener(MineSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
