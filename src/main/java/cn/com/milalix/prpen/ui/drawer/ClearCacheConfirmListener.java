/*
 * Confirm button of the clear-cache dialog: passes the path of the file it was built with to the
 * drawer's startCacheClear.
 */
package cn.com.milalix.prpen.ui.drawer;

import android.content.DialogInterface;

import java.io.File;

class ClearCacheConfirmListener implements DialogInterface.OnClickListener {
    final LeftDrawerFragment drawer;
    final File file;

    ClearCacheConfirmListener(LeftDrawerFragment drawer, File file) {
        this.drawer = drawer;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        drawer.startCacheClear(file.getPath());
    }
}
