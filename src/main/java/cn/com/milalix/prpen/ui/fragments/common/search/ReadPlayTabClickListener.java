package cn.com.milalix.prpen.ui.fragments.common.search;

import android.support.v4.view.ViewPager;
import android.view.View;

import cn.com.yudian.readcloud.R;

/**
 * A result tab of the read and play search page shows its page.
 */
class ReadPlayTabClickListener implements View.OnClickListener {
    final ReadPlayCoreSearchFragment fragment;
    final int index;

    ReadPlayTabClickListener(ReadPlayCoreSearchFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        ((ViewPager) fragment.getView().findViewById(R.id.pager)).setCurrentItem(index);
        fragment.selectTab(index);
    }
}
