/*
 * Watches guide page changes and sets the next button's visibility by comparing the selected
 * position with the pager adapter's page count.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.support.v4.view.ViewPager;
import android.view.View;

/** The next button shows on the last guide page only. */
class GuidePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final GuideActivity activity;

    GuidePageChangeListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // With three pages, only position 2 equals count minus one. INVISIBLE, unlike GONE, keeps
        // the button's layout space on the earlier pages.
        boolean last = position == activity.mGuidedPager.getAdapter().getCount() - 1;
        activity.mNext.setVisibility(last ? View.VISIBLE : View.INVISIBLE);
    }
}
