package cn.com.milalix.prpen.ui.fragments;

import android.view.View;

/**
 * Tab tap on a list that needs no login.
 */
class LockedTabClickListener implements View.OnClickListener {
    final TabRecyclerFragment fragment;

    LockedTabClickListener(TabRecyclerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectTab(v);
    }
}
