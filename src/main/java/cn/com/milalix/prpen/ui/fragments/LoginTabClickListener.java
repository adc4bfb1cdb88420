/*
 * Passes the tapped tab view to the fragment's selectTab when LoginClickListener calls its
 * onLoggedInClick hook.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;

import cn.com.milalix.prpen.listener.LoginClickListener;

/**
 * Tab tap on a list that needs login.
 */
class LoginTabClickListener extends LoginClickListener {
    final TabRecyclerFragment fragment;

    LoginTabClickListener(TabRecyclerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoggedInClick(View v) {
        fragment.selectTab(v);
    }
}
