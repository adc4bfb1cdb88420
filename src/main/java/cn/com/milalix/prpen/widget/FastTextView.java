/*
 * A TextView that has only the two usual constructors and no behaviour beyond TextView's own.
 */
package cn.com.milalix.prpen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class FastTextView extends TextView {

    public FastTextView(Context context) {
        super(context);
    }

    public FastTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
