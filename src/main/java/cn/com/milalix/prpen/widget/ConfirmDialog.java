/*
 * Wraps an AlertDialog.Builder. Each setter passes its value straight to the builder, and create
 * builds a dialog from everything set so far.
 */
package cn.com.milalix.prpen.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * A confirm dialog with a title, a message or a content view, and two buttons.
 */
public class ConfirmDialog {
    /**
     * One builder serves every create call. A setter called after create does not change a dialog
     * already returned, but a later create uses the new value.
     */
    private final AlertDialog.Builder mBuilder;

    public ConfirmDialog(Context context) {
        mBuilder = new AlertDialog.Builder(context);
    }

    public void setTitle(String title) {
        mBuilder.setTitle(title);
    }

    public void setMessage(String message) {
        mBuilder.setMessage(message);
    }

    public void setContentView(View view) {
        mBuilder.setView(view);
    }

    public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        mBuilder.setPositiveButton(text, listener);
    }

    public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        mBuilder.setNegativeButton(text, listener);
    }

    /**
     * Returns the dialog without showing it; the caller must call show.
     */
    public Dialog create() {
        return mBuilder.create();
    }
}
