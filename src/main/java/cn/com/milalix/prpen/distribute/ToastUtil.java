/*
 * Shows long toasts from any thread and keeps at most one on screen through the shared toast
 * field.
 */
package cn.com.milalix.prpen.distribute;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

public class ToastUtil {

    private static Toast toast;

    /**
     * 显示Toast
     * @param context Context
     * @param msg String
     */
    public static void show(Context context, String msg) {
        if (context != null) {
            // Posting to the context's main looper lets callers on background threads show a
            // toast; a null context is ignored.
            new Handler(context.getMainLooper()).post(new ToastRunnable(context, msg));
        }
    }

    /**
     * 生成Toast，并取消上一个Toast
     * @param context Context
     * @param msg String
     */
    static Toast makeToast(Context context, String msg) {
        // Cancels the previous toast so that a new message replaces it instead of waiting behind
        // it.
        if (null != toast) {
            toast.cancel();
        }
        toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        return toast;
    }
}
