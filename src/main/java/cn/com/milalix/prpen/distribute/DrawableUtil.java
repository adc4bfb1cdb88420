/*
 * Loads a drawable with the context's theme, through Resources.getDrawable on API levels above 23
 * and through VectorDrawableCompat.create otherwise.
 */
package cn.com.milalix.prpen.distribute;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;

public class DrawableUtil {

    public static Drawable getDrawableCompat(Context context, int drawableId) {

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            return context.getResources().getDrawable(drawableId, context.getTheme());
        }
        return android.support.graphics.drawable.VectorDrawableCompat.create(context.getResources(), drawableId, context.getTheme());
    }
}
