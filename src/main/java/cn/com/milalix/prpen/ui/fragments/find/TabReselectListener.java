/*
 * Reaches the page fragment through RecordNoteFragment's pager adapter and view pager instead of
 * keeping references to its pages.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import com.viewpagerindicator.TabPageIndicator;

/**
 * Tapping the shown tab again reloads its page.
 */
class TabReselectListener implements TabPageIndicator.OnTabReselectedListener {

    final RecordNoteFragment fragment;

    TabReselectListener(RecordNoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabReselected(int position) {
        // instantiateItem returns the page the adapter already holds for this position, or creates
        // one, so the reload reaches the page being shown.
        Object page = fragment.pagerAdapter.instantiateItem(fragment.mViewPager, position);
        if (page instanceof RecordNotePageFragment) {
            ((RecordNotePageFragment) page).onRefresh();
        }
    }
}
