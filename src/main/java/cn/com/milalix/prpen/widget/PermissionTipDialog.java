/*
 * Shows an AlertDialog with the given message. "去设置" opens the system app-details settings screen
 * for this package, and "取消" only closes the dialog.
 */
package cn.com.milalix.prpen.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

/**
 * Explains a denied permission and offers the app's settings page, where it can be granted.
 */
public class PermissionTipDialog {

    public static void show(final Activity activity, String message) {
        // A null or finishing activity gets no dialog, because its window may already be going
        // away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The "package:" URI built from this app's package name picks this app's
                        // page in the system settings.
                        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null)));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
