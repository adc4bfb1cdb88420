/*
 * Routes a debounced tap on the drawer's user name to LeftDrawerFragment's doLoginClick handler.
 */
package cn.com.milalix.prpen.ui.drawer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserNameClickListener extends DebouncingOnClickListener {
    final LeftDrawerFragment target;

    UserNameClickListener(LeftDrawerFragment$$ViewBinder binder, LeftDrawerFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.doLoginClick();
    }
}
