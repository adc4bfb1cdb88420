package cn.com.milalix.prpen.ui.fragments.common.search;

import android.support.v4.view.ViewPager;

/**
 * Swiping the read and play search page moves the tab highlight.
 */
class ReadPlayPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final ReadPlayCoreSearchFragment fragment;

    ReadPlayPageChangeListener(ReadPlayCoreSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.selectTab(position);
    }
}
