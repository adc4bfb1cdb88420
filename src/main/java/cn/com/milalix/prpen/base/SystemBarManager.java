/*
 * Lays a plain view across the top of an activity's decor view, sized to the system status bar
 * height and filled with the primary dark color; callers show or hide it and set its alpha.
 */
package cn.com.milalix.prpen.base;

import android.app.Activity;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.com.yudian.readcloud.R;

/**
 * Tints the area behind a translucent status bar with a view laid over the top of the window.
 */
public class SystemBarManager {
    private final View mStatusBarTintView;

    public SystemBarManager(Activity activity) {
        Resources res = activity.getResources();
        // Looks up the platform's status bar height resource by name; when none is found the id is
        // 0, so the view gets height 0 and covers nothing.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? res.getDimensionPixelSize(id) : 0;
        mStatusBarTintView = new View(activity);
        mStatusBarTintView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
        // Starts hidden until setStatusBarTintEnabled(true).
        mStatusBarTintView.setVisibility(View.GONE);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(mStatusBarTintView,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        mStatusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setStatusBarAlpha(float alpha) {
        // View alpha runs from 0, fully clear, to 1, fully opaque.
        mStatusBarTintView.setAlpha(alpha);
    }
}
