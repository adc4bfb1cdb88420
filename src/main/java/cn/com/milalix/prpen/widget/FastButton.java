/*
 * A Button that has only the two usual constructors and no behaviour beyond Button's own.
 */
package cn.com.milalix.prpen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class FastButton extends Button {

    public FastButton(Context context) {
        super(context);
    }

    public FastButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
