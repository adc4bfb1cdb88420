/*
 * Supplies the five main tabs: titles and icons come from two parallel arrays, and each page
 * fragment is built on demand by PageFragmentFactory. The ViewPager and MainActivity's tab row
 * both read their count, titles and icons from here.
 */
package cn.com.milalix.prpen.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.viewpagerindicator.IconPagerAdapter;

import cn.com.milalix.prpen.base.BaseFragment;
import cn.com.yudian.readcloud.R;

public class TabPagerAdapter extends FragmentPagerAdapter implements IconPagerAdapter {

    /**
     * Page count comes from this array, so ICONS must have at least as many entries, or
     * getIconResId throws for the extra indices.
     */
    private static final String[] TITLES = {"点读库", "播放库", "录音贴", "发现", "我的笔"};

    private static final int[] ICONS = {
            R.drawable.selector_ic_read,
            R.drawable.selector_ic_play,
            R.drawable.selector_ic_recordnote,
            R.drawable.selector_ic_find,
            R.drawable.selector_ic_mine};

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public BaseFragment createFragment(int pos) {
        // FragmentPagerAdapter calls getItem only when it has no fragment for that position, so a
        // new fragment is created only then.
        return PageFragmentFactory.create(pos);
    }

    @Override
    public int getIconResId(int index) {
        return ICONS[index];
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo wraps any non-negative position onto a title: position 6 gives 6 % 5 = 1,
        // "播放库". Upper-casing leaves these Chinese titles unchanged.
        return TITLES[position % TITLES.length].toUpperCase();
    }

}
