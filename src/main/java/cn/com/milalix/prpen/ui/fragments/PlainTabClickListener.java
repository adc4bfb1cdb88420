package cn.com.milalix.prpen.ui.fragments;

import android.view.View;

/**
 * Tab tap on a list that needs no login.
 */
class PlainTabClickListener implements View.OnClickListener {
    final TabRecyclerFragment fragment;

    PlainTabClickListener(TabRecyclerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectTab(v);
    }
}
