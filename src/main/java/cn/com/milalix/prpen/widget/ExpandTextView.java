package cn.com.milalix.prpen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Reports its full line count after each layout, so a caller can clamp it and offer "展开".
 */
public class ExpandTextView extends TextView {

    public interface OnLineChangedListener {
        void onChangeLine(ExpandTextView v, int lineCount);
    }

    private OnLineChangedListener mListener;

    public ExpandTextView(Context context) {
        super(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTextLineChangeListener(OnLineChangedListener listener) {
        mListener = listener;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mListener != null && getLayout() != null) {
            mListener.onChangeLine(this, getLayout().getLineCount());
        }
    }
}
