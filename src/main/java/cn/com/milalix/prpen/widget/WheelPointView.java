/*
 * bindViewPager rebuilds one 8 dp child view per adapter page and registers a page-change listener
 * on the pager. select repaints every dot: white for the given position and gray for all others.
 * Each selection in the pager calls select again.
 */
package cn.com.milalix.prpen.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of dots, one per page of the bound pager; the current page's dot is filled.
 */
public class WheelPointView extends LinearLayout {

    public WheelPointView(Context context) {
        this(context, null);
    }

    public WheelPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void bindViewPager(ViewPager pager) {
        removeAllViews();
        // Without an adapter the count is 0 and no dots are made. The count is read once, so a
        // change in the adapter needs another bind.
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        // 8 dp converted to pixels. Each dot also gets half that as a side margin, so at density 2
        // the dots are 16 px wide and 16 px apart.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(new View(getContext()), params);
        }
        select(pager.getCurrentItem());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    /**
     * Creates a fresh drawable for every dot on each call. A position outside 0 to count-1 leaves
     * every dot gray.
     */
    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : Color.GRAY);
            getChildAt(i).setBackground(dot);
        }
    }
}
