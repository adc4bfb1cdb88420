package cn.com.milalix.prpen.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import cn.com.yudian.readcloud.R;

import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of child fragments under a tab indicator. The adapter hands out the very instances that
 * addItem put in the list, so getItem(i) reaches the live page.
 */
public abstract class PagerFragment extends BaseFragment {

    /**
     * Its parent is a FrameLayout, so subclasses may move it with FrameLayout params.
     */
    @Bind(R.id.pager)
    protected ViewPager mPager;
    /**
     * Optional: null when the layout has no indicator.
     */
    @Bind(R.id.tab_pager_indicator)
    protected TabPageIndicator mTabPagerIndicator;

    private final List<BaseFragment> mItems = new ArrayList<>();

    protected abstract String[] getChildTagNames();

    protected abstract void addItem(List<BaseFragment> list);

    protected void doHeaderSearchClick() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pager;
    }

    public int getCurrentItem() {
        return mPager.getCurrentItem();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mItems.clear();
        addItem(mItems);
        final String[] titles = getChildTagNames();
        mPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mItems.get(position);
            }

            @Override
            public int getCount() {
                return mItems.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles != null && position < titles.length ? titles[position] : null;
            }
        });
        if (mTabPagerIndicator != null) {
            mTabPagerIndicator.setViewPager(mPager);
        }
    }
}
