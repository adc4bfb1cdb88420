/*
 * The cancel button of the delete dialog only closes the dialog, leaving the record and the list
 * as they were.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {

    final MyRecordFragment fragment;

    DeleteCancelListener(MyRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
