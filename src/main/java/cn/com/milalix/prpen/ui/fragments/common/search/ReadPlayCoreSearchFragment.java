/*
 * A search screen for reading and playing content, with five result pages in a pager whose
 * indicator is hidden; five text tabs take its place. addItem builds the pages in tab order.
 * initView labels the tabs, applies the initTab argument and selects the matching page and tab. A
 * search click passes the edit field's current text to every page that implements SearchCallback,
 * and the back button finishes the hosting activity.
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
import cn.com.milalix.prpen.ui.fragments.find.RecordNoteFragment;
import cn.com.milalix.prpen.ui.fragments.play.PlayListFragment;
import cn.com.milalix.prpen.ui.fragments.play.PlayPodcastFragment;
import cn.com.milalix.prpen.ui.fragments.read.ReadListFragment;
import cn.com.milalix.prpen.widget.FastEditText;
import cn.com.yudian.readcloud.R;

import java.util.List;

public class ReadPlayCoreSearchFragment extends PagerFragment {
    @Bind({R.id.result_0, R.id.result_1, R.id.result_2, R.id.result_3, R.id.result_4})
    TextView[] mResultTabs;
    @Bind(R.id.et_search)
    FastEditText mSearchEditText;
    @Bind(R.id.result_tab_container)
    View mResultTabContainer;
    /**
     * This is the starting page and tab index. It defaults to 0 and is replaced by initTab when
     * arguments exist.
     */
    private int selectedTab = 0;

    /**
     * Toggles the selected state on all five tabs. For example, position 3 selects result_3 and
     * clears tabs 0, 1, 2 and 4.
     */
    final void selectTab(int position) {
        for (int i = 0; i < mResultTabs.length; i++) {
            mResultTabs[i].setSelected(i == position);
        }
    }

    @OnClick(R.id.tv_search)
    void onSearchClicked() {
        // Without a FragmentPagerAdapter no page is notified. Otherwise each SearchCallback page
        // gets the same field text through getKeyword.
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
        // album, podCast and recordNotes are created first but appended last, which puts them at
        // indices 2, 3 and 4 to match the tab names.
        mItem.add(new ReadListFragment());

        // Page 1; page 0 above is the reading list.
        mItem.add(new PlayListFragment());

        // Page 2 is a PlayPodcastFragment with pageType 1 and is_search set.
        Bundle bundleForAlbum = new Bundle();
        bundleForAlbum.putInt("pageType", 1);
        bundleForAlbum.putBoolean("is_search", true);
        PlayPodcastFragment album = new PlayPodcastFragment();
        album.setArguments(bundleForAlbum);

        // Page 3 uses the same fragment class with pageType 0, so pages 2 and 3 differ only in
        // this argument.
        Bundle bundleForAnchor = new Bundle();
        bundleForAnchor.putInt("pageType", 0);
        bundleForAnchor.putBoolean("is_search", true);
        PlayPodcastFragment podCast = new PlayPodcastFragment();
        podCast.setArguments(bundleForAnchor);

        // Page 4 receives bundle_from 2 as its only argument.
        BaseFragment recordNotes = new RecordNoteFragment();
        Bundle bundleForRecordNote = new Bundle();
        bundleForRecordNote.putInt("bundle_from", 2);
        recordNotes.setArguments(bundleForRecordNote);

        mItem.add(album);
        mItem.add(podCast);
        mItem.add(recordNotes);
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
        // Each of the five names must sit at the same index as its page in addItem and its tab in
        // mResultTabs.
        return new String[]{"点读书", "音频", "专辑", "主播", "录音贴"};

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_play_read_search;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        ButterKnife.bind(this, rootView);
        // The indicator is hidden, and page switching is driven by the result tabs and selectTab.
        mTabPagerIndicator.setVisibility(View.GONE);
        if (getArguments() != null) {
            selectedTab = getArguments().getInt("initTab", 0);
        }

        String[] names = getChildTagNames();
        for (int i = 0; i < names.length; i++) {
            mResultTabs[i].setTag(i);
            mResultTabs[i].setText(names[i]);
            // Each tab's listener carries the tab's index i, the same value that is stored as its
            // tag.
            mResultTabs[i].setOnClickListener(new ReadPlayTabClickListener(this, i));
        }

        mTabPagerIndicator.setOnPageChangeListener(new ReadPlayPageChangeListener(this));
        mPager.setCurrentItem(selectedTab);
        // With five pages, a limit of 5 keeps every page alive wherever the user switches.
        mPager.setOffscreenPageLimit(5);
        // This must come after setCurrentItem so the selected tab matches the starting page.
        selectTab(selectedTab);
    }
}
