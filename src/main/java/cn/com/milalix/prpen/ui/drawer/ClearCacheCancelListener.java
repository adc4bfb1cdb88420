/*
 * Cancel button of the clear-cache dialog: it only dismisses the dialog, and no cache is touched.
 */
package cn.com.milalix.prpen.ui.drawer;

import android.content.DialogInterface;

class ClearCacheCancelListener implements DialogInterface.OnClickListener {
    final LeftDrawerFragment drawer;

    ClearCacheCancelListener(LeftDrawerFragment drawer) {
        this.drawer = drawer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
