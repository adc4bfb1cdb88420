/*
 * Confirm button of the unbind dialog: asks the fragment to unbind the current pen. Nothing else
 * happens here.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.content.DialogInterface;

class UnbindConfirmListener implements DialogInterface.OnClickListener {

    final TerminalDetailFragment fragment;

    UnbindConfirmListener(TerminalDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        fragment.unbindTerminal();
    }
}
