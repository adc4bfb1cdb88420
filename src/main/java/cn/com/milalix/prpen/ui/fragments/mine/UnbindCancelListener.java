/*
 * Cancel button of the unbind dialog: only dismisses it. No request is sent and the pen stays
 * bound.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.content.DialogInterface;

class UnbindCancelListener implements DialogInterface.OnClickListener {

    final TerminalDetailFragment fragment;

    UnbindCancelListener(TerminalDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
