/*
 * Maps a main-tab position to a newly built page fragment, so each call returns a fresh instance
 * and nothing is cached here. The order of the cases must match the order of the tab titles.
 */
package cn.com.milalix.prpen.ui;

import cn.com.milalix.prpen.base.BaseFragment;
import cn.com.milalix.prpen.ui.fragments.find.FindPagerFragment;
import cn.com.milalix.prpen.ui.fragments.mine.MineFragment;
import cn.com.milalix.prpen.ui.fragments.play.PlayPagerFragment;
import cn.com.milalix.prpen.ui.fragments.read.ReadPagerFragment;
import cn.com.milalix.prpen.ui.fragments.recordnote.BoundRecordNoteCoreFragment;

/** The page of each main tab, in TabPagerAdapter's title order. */
public class PageFragmentFactory {

    public static BaseFragment create(int pos) {
        switch (pos) {
            case 0:
                return new ReadPagerFragment();
            case 1:
                return new PlayPagerFragment();
            case 2:
                return new BoundRecordNoteCoreFragment();
            case 3:
                return new FindPagerFragment();
            // Any position outside 0 to 3 falls through to the mine page, so create(4) and
            // create(-1) both return a MineFragment.
            default:
                return new MineFragment();
        }
    }
}
