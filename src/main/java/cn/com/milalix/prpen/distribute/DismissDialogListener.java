/*
 * Negative-button handler of the class picker; it only dismisses the dialog, so no record notes
 * are fetched.
 */
package cn.com.milalix.prpen.distribute;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final DistributePresenter presenter;

    DismissDialogListener(DistributePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
