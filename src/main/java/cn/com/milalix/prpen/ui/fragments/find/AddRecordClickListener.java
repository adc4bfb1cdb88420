/*
 * Opens MyRecordFragment's record type dialog through LoginClickListener's onLoggedInClick hook.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import cn.com.milalix.prpen.listener.LoginClickListener;

class AddRecordClickListener extends LoginClickListener {

    final MyRecordFragment fragment;

    AddRecordClickListener(MyRecordFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The plain onClick is left to LoginClickListener; only this hook is overridden.
     */
    @Override
    public void onLoggedInClick(View v) {
        fragment.showRecordTypeDialog();
    }
}
