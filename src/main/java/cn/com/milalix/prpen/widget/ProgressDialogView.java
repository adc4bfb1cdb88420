package cn.com.milalix.prpen.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A modal loading dialog with an optional text. The back key closes it.
 */
public class ProgressDialogView {

    public interface OnLoadDismissListener {
        void onDismiss();
    }

    private final ProgressDialog mDialog;

    public ProgressDialogView(Context context) {
        mDialog = new ProgressDialog(context);
        mDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Told when the user closes the dialog with the back key.
     */
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        mDialog.setOnCancelListener(listener);
    }

    public void showLoading() {
        showLoading("加载中...");
    }

    public void showLoading(String text) {
        mDialog.setMessage(text);
        mDialog.show();
    }

    public void dismissLoading(OnLoadDismissListener listener) {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
