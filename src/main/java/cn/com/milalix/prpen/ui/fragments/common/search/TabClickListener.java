package cn.com.milalix.prpen.ui.fragments.common.search;

import android.view.View;

/**
 * A result tab of the find search page shows its page.
 */
class TabClickListener implements View.OnClickListener {
    final FindCoreSearch fragment;
    final int index;

    TabClickListener(FindCoreSearch fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        fragment.mPager.setCurrentItem(index);
        fragment.selectTab(index);
    }
}
