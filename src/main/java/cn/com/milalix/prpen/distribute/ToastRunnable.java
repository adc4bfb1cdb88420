/*
 * Runnable that ToastUtil.show posts to the main looper; it builds and shows the toast there and
 * prints, rather than rethrows, any exception.
 */
package cn.com.milalix.prpen.distribute;

import android.content.Context;
import android.widget.Toast;

final class ToastRunnable implements Runnable {
    final Context context;
    final String message;

    ToastRunnable(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            Toast toast = ToastUtil.makeToast(context, message);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
