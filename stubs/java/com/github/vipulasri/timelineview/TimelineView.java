/*
 * Stand-in for the TimelineView library (not served), written from this app's calls: a marker
 * with a line above it unless the row is the first, and below it unless it is the last.
 */
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {
    public static final int NORMAL = 0;
    public static final int BEGIN = 1;
    public static final int END = 2;
    public static final int ONLYONE = 3;

    private final Paint mLinePaint = new Paint();
    private Drawable mMarker;
    private int mViewType = NORMAL;

    public TimelineView(Context context) {
        this(context, null);
    }

    /**
     * The attributes reach only View. The library's own attributes, such as marker, marker size,
     * line colour and line width, are not read, so the line is always grey and two
     * density-independent pixels wide.
     */
    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setColor(Color.GRAY);
        mLinePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public static int getTimeLineViewType(int position, int total) {
        if (total == 1) {
            return ONLYONE;
        } else if (position == 0) {
            return BEGIN;
        } else if (position == total - 1) {
            return END;
        }
        return NORMAL;
    }

    public void initLine(int viewType) {
        mViewType = viewType;
        invalidate();
    }

    public void setMarker(Drawable marker) {
        mMarker = marker;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;
        int half = mMarker == null ? 0 : Math.min(Math.min(cx, cy), Math.max(mMarker.getIntrinsicWidth(), mMarker.getIntrinsicHeight()) / 2);
        if (mViewType == NORMAL || mViewType == END) {
            canvas.drawLine(cx, 0, cx, cy - half, mLinePaint);
        }
        if (mViewType == NORMAL || mViewType == BEGIN) {
            canvas.drawLine(cx, cy + half, cx, getHeight(), mLinePaint);
        }
        if (mMarker != null) {
            mMarker.setBounds(cx - half, cy - half, cx + half, cy + half);
            mMarker.draw(canvas);
        }
    }
}
