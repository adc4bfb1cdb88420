/*
 * Opens the login screen from the hosting fragment's activity each time the bound view is clicked,
 * holding the fragment reference for the listener's whole lifetime.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

import cn.com.milalix.prpen.ui.activitys.login.LoginActivity;

/**
 * Click listener that opens the login page
 */
class LoginButtonClickListener implements View.OnClickListener {

    final MineFragment fragment;

    LoginButtonClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LoginActivity.start(fragment.getActivity());
    }
}
