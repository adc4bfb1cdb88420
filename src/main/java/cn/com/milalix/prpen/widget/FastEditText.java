/*
 * Adds a one-call shake effect to EditText using a TranslateAnimation that runs on the view.
 */
package cn.com.milalix.prpen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

/**
 * An input field that can shake sideways to flag an empty or wrong entry.
 */
public class FastEditText extends EditText {

    public FastEditText(Context context) {
        super(context);
    }

    public FastEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShakeAnimation() {
        // Moves along x only. CycleInterpolator(5) swings the view between -10 and 10 px five
        // times in 500 ms, so each swing takes 100 ms.
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setInterpolator(new CycleInterpolator(5));
        shake.setDuration(500);
        startAnimation(shake);
    }
}
