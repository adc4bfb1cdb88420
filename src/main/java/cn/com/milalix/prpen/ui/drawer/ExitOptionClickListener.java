/*
 * One option button of the exit dialog; the index it was built with decides what happens when it
 * is tapped.
 */
package cn.com.milalix.prpen.ui.drawer;

import android.view.View;

import cn.com.milalix.prpen.widget.BottomDialog;

/** Options of dialog_app_exit by child index: 0 log out, any other cancels. */
class ExitOptionClickListener implements View.OnClickListener {
    final LeftDrawerFragment drawer;
    final int index;
    final BottomDialog dialog;

    ExitOptionClickListener(LeftDrawerFragment drawer, int index, BottomDialog dialog) {
        this.drawer = drawer;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes first for every option; only index 0 then goes on to log out.
        dialog.dismiss();
        if (index == 0) {
            drawer.logout();
        }
    }
}
