package cn.com.milalix.prpen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Reports its full line count after layout whenever it changes (and once after a listener is
 * set), so a caller can clamp it and offer "展开".
 */
public class ExpandTextView extends TextView {

    public interface OnLineChangedListener {
        void onChangeLine(ExpandTextView v, int lineCount);
    }

    private OnLineChangedListener mListener;
    private int mLineCount = -1;

    public ExpandTextView(Context context) {
        super(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTextLineChangeListener(OnLineChangedListener listener) {
        mListener = listener;
        mLineCount = -1;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mListener != null && getLayout() != null && getLayout().getLineCount() != mLineCount) {
            mLineCount = getLayout().getLineCount();
            mListener.onChangeLine(this, mLineCount);
        }
    }
}
