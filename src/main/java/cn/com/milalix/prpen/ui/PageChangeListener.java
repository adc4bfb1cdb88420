/*
 * Keeps MainActivity's tab indicator in step with the pager by passing each newly selected page
 * position to updateIndicator.
 */
package cn.com.milalix.prpen.ui;

import android.support.v4.view.ViewPager;

class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final MainActivity activity;

    PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.updateIndicator(position);
    }
}
