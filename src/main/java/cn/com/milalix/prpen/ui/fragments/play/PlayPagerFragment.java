/*
 * Sets up the audio pager with three titled pages: the category list and two PlayPodcastFragment
 * pages that differ only in their pageType argument. The header search opens SearchActivity with
 * type 2 and the index of the current page. initView then moves the pager down below the header.
 */
package cn.com.milalix.prpen.ui.fragments.play;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import cn.com.milalix.prpen.base.BaseFragment;
import cn.com.milalix.prpen.base.PagerFragment;
import cn.com.milalix.prpen.distribute.CommonUtil;
import cn.com.milalix.prpen.ui.activitys.SearchActivity;

import java.util.List;

/**
 * The audio library tab: its categories, albums and podcasters. The header search opens the
 * search page on the tab that matches the page shown.
 */
public class PlayPagerFragment extends PagerFragment {

    @Override
    protected String[] getChildTagNames() {
        // Titles match the pages added in addItem by position, so the two lists must keep the same
        // order.
        return new String[]{"分类", "专辑", "主播"};
    }

    @Override
    protected void addItem(List<BaseFragment> list) {
        list.add(new PlayCategoryFragment());
        // The second tab gets pageType 1 and the third tab gets pageType 0.
        list.add(podcasts(1));
        list.add(podcasts(0));
    }

    private static BaseFragment podcasts(int pageType) {
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", pageType);
        PlayPodcastFragment fragment = new PlayPodcastFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void doHeaderSearchClick() {
        // search tabs: 1 audio, 2 albums, 3 podcasters
        Bundle bundle = new Bundle();
        // Each page index is shifted by one. For example, the albums page at index 1 sends 2.
        bundle.putInt("read_play_index", mPager.getCurrentItem() + 1);
        SearchActivity.start(getActivity(), 2, bundle);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mPager.getLayoutParams();
        // 45 dp converted to pixels for the device density. For example, at density 3 this gives
        // 135 px.
        params.topMargin = CommonUtil.dipToPx(getContext(), 45);
        mPager.requestLayout();
    }
}
