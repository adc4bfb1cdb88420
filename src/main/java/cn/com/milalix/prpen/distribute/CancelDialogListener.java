/*
 * Negative-button handler of the bind confirmation dialog; it only dismisses the dialog and leaves
 * the selection and presenter state untouched.
 */
package cn.com.milalix.prpen.distribute;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final DistributePresenter presenter;

    CancelDialogListener(DistributePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
