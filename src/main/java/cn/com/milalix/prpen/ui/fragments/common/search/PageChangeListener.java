package cn.com.milalix.prpen.ui.fragments.common.search;

import android.support.v4.view.ViewPager;

/**
 * Swiping the find search page moves the tab highlight.
 */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final FindCoreSearch fragment;

    PageChangeListener(FindCoreSearch fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.selectTab(position);
    }
}
