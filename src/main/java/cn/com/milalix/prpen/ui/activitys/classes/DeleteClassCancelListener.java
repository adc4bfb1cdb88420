/*
 * A dialog button handler that only closes the dialog, leaving the class detail screen and its
 * data as they were.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import android.content.DialogInterface;

class DeleteClassCancelListener implements DialogInterface.OnClickListener {

    final ClassesDetailActivity activity;

    DeleteClassCancelListener(ClassesDetailActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
