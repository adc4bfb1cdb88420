package cn.com.milalix.prpen.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * A dialog without a title, anchored where its gravity says (the bottom, as the callers use it).
 * The size and gravity setters come in several names that do the same.
 */
public class BottomDialog extends Dialog {

    public BottomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setGravity(int gravity) {
        getWindow().setGravity(gravity);
    }

    public void setWindowGravity(int gravity) {
        setGravity(gravity);
    }

    public void setSize(int width, int height) {
        getWindow().setLayout(width, height);
    }

    public void setWindowSize(int width, int height) {
        setSize(width, height);
    }

    public void setWindowLayout(int width, int height) {
        setSize(width, height);
    }
}
