/*
 * Gives the guide pager one full page view per colour entry. Each view is created when the pager
 * asks for it and removed when the pager discards it.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/** Guide pages: one plain coloured page each. */
class GuidePagerAdapter extends PagerAdapter {
    static final int[] COLORS = {0xFF4CAF50, 0xFF2196F3, 0xFFFF9800};
    final GuideActivity activity;

    GuidePagerAdapter(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The page count follows the colour table, so adding a colour adds a page; three entries
        // give positions 0 to 2.
        return COLORS.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key object that instantiateItem returns, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = new View(activity);
        page.setBackgroundColor(COLORS[position]);
        // The view must be added to the container here; the pager only keeps the returned key.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
