/*
 * A search screen with three result pages in a pager. The pager's own indicator is hidden, and a
 * row of three text tabs is used to switch pages. initView binds the views, reads the starting tab
 * from the initTab argument, labels each tab from getChildTagNames, and selects the matching page
 * and tab. A search click passes the edit field's current text to every page that implements
 * SearchCallback.
 */
package cn.com.milalix.prpen.ui.fragments.common.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.milalix.prpen.base.BaseFragment;
import cn.com.milalix.prpen.base.PagerFragment;
import cn.com.milalix.prpen.ui.fragments.find.FindListFragment;
import cn.com.milalix.prpen.ui.fragments.play.PlayListFragment;
import cn.com.milalix.prpen.ui.fragments.play.PlayPodcastFragment;
import cn.com.milalix.prpen.widget.FastEditText;
import cn.com.yudian.readcloud.R;

import java.util.List;

public class FindCoreSearch extends PagerFragment {
    @Bind({R.id.result_0, R.id.result_1, R.id.result_2})
    TextView[] mResultTabs;
    @Bind(R.id.et_search)
    FastEditText mSearchEditText;
    @Bind(R.id.result_tab_container)
    View mResultTabContainer;
    /**
     * This starts at 0. initView overwrites it with initTab when arguments exist, and the value is
     * used as given.
     */
    private int selectedTab = 0;

    /**
     * Selects only the tab at position and clears the others; a position outside 0 to 2 leaves no
     * tab selected.
     */
    final void selectTab(int position) {
        for (int i = 0; i < mResultTabs.length; i++) {
            mResultTabs[i].setSelected(i == position);
        }
    }

    @OnClick(R.id.tv_search)
    void onSearchClicked() {
        // Pages are reached only through a FragmentPagerAdapter, and any other adapter makes the
        // click do nothing. Each page that implements SearchCallback receives the keyword read
        // from the field.
        if (mPager.getAdapter() instanceof FragmentPagerAdapter) {
            FragmentPagerAdapter adapter = (FragmentPagerAdapter) mPager.getAdapter();
            int fragmentCount = adapter.getCount();
            for (int i = 0; i < fragmentCount; i++) {
                Fragment fragment = adapter.getItem(i);
                if (fragment instanceof SearchCallback) {
                    SearchCallback searchCallback = (SearchCallback) fragment;
                    searchCallback.onSearchSubmitted(getKeyword());
                }
            }
        }
    }

    @Override
    protected void addItem(List<BaseFragment> mItem) {
        Bundle bundleForList = new Bundle();
        // 添加的参数，标志fragment是从搜索界面进入也，隐藏搜索布局
        bundleForList.putBoolean("hide_input", true);
        FindListFragment findlist = new FindListFragment();
        findlist.setArguments(bundleForList);
        mItem.add(findlist);

        // The order of the adds sets the page indices to 0, 1 and 2, and these must line up with
        // the three names and the three result tabs.
        mItem.add(new PlayListFragment());
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", 1);
        bundle.putBoolean("is_search", true);
        bundle.putBoolean("show_mine", true);
        PlayPodcastFragment myalbum = new PlayPodcastFragment();
        myalbum.setArguments(bundle);
        mItem.add(myalbum);
    }

    @OnClick(R.id.search_back)
    void onPageClose() {
        if (getActivity() != null)
            getActivity().finish();

    }

    public String getKeyword() {
        return mSearchEditText.getText().toString();
    }

    @Override
    protected String[] getChildTagNames() {
        return new String[]{"共享乐园", "我的录音", "我的专辑"};
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_search;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        ButterKnife.bind(this, rootView);
        mTabPagerIndicator.setVisibility(View.GONE);
        if (getArguments() != null) {
            selectedTab = getArguments().getInt("initTab", 0);
        }

        String[] names = getChildTagNames();
        for (int i = 0; i < names.length; i++) {
            // The loop runs over the names, so there must be at least as many result tabs as
            // names. Each tab stores its index as a tag and in its click listener.
            mResultTabs[i].setTag(i);
            mResultTabs[i].setText(names[i]);
            mResultTabs[i].setOnClickListener(new TabClickListener(this, i));
        }

        mTabPagerIndicator.setOnPageChangeListener(new PageChangeListener(this));
        mPager.setCurrentItem(selectedTab);
        // A limit of 5 covers all three pages, so they stay alive while the user switches tabs.
        mPager.setOffscreenPageLimit(5);
        // This runs after setCurrentItem so the highlighted tab matches the first page shown. For
        // example, initTab 2 shows the third page and selects result_2.
        selectTab(selectedTab);
    }
}
