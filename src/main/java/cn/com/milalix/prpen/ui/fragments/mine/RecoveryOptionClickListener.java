/*
 * Click handler for one option row of the recovery dialog.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

import cn.com.milalix.prpen.widget.BottomDialog;

/**
 * Option 0 of dialog_recovery_video restores the default video; every option closes the dialog.
 */
class RecoveryOptionClickListener implements View.OnClickListener {

    final TerminalDetailFragment fragment;
    /**
     * Fixed per option row when the dialog is built.
     */
    final int index;
    final BottomDialog dialog;

    RecoveryOptionClickListener(TerminalDetailFragment fragment, int index, BottomDialog dialog) {
        this.fragment = fragment;
        this.index = index;
        this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        // Dismissing first means the dialog closes even if the restore call throws.
        dialog.dismiss();
        if (index == 0) {
            fragment.recoverDefaultVideo();
        }
    }
}
