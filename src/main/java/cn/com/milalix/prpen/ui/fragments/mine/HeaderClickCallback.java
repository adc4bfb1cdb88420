/*
 * Routes clicks on the pen page's header controls by view id to the matching fragment action. Ids
 * not listed fall through and are ignored.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

import cn.com.milalix.prpen.listener.LoginClickListener;
import cn.com.yudian.readcloud.R;

/**
 * Header buttons of the pen page; they act only for a logged-in user.
 */
class HeaderClickCallback extends LoginClickListener {

    final MineFragment fragment;

    HeaderClickCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onLoggedInClick(View v) {
        switch (v.getId()) {
            case R.id.header_menu:
                // The clicked view is passed along together with its context.
                fragment.showMoreMenu(v.getContext(), v);
                break;
            case R.id.header_search:
                fragment.openSearch();
                break;
            case R.id.header_download:
                fragment.openDownloadTask();
                break;
            case R.id.terminal_info:
                fragment.openTerminalDetail();
                break;
        }
    }
}
