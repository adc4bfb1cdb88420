/*
 * Top-level reading screen: a PagerFragment with two child tabs, the recommend grid and the
 * category list. The tab labels are returned in the same order that addItem adds the fragments.
 * The header search button starts SearchActivity with argument 1. initView adds a 45 dp top margin
 * to the pager after the base view is set up.
 */
package cn.com.milalix.prpen.ui.fragments.read;

import android.view.View;
import android.widget.FrameLayout;

import cn.com.milalix.prpen.base.BaseFragment;
import cn.com.milalix.prpen.base.PagerFragment;
import cn.com.milalix.prpen.distribute.CommonUtil;
import cn.com.milalix.prpen.ui.activitys.SearchActivity;

import java.util.List;

/**
 * 阅读
 */
public class ReadPagerFragment extends PagerFragment {

    @Override
    protected String[] getChildTagNames() {
        return new String[]{"推荐", "分类"};
    }

    @Override
    protected void addItem(List<BaseFragment> list) {
        list.add(new ReadRecommendFragment());
        list.add(new ReadCategoryFragment());
    }

    @Override
    protected void doHeaderSearchClick() {
        SearchActivity.start(getActivity(), 1);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The cast requires the pager's parent to be a FrameLayout, and the pager is only read
        // after super.initView has run.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mPager.getLayoutParams();
        params.topMargin = CommonUtil.dipToPx(getContext(), 45);
        mPager.requestLayout();
    }
}
