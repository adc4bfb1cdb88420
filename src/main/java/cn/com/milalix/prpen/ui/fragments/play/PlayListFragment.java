package cn.com.milalix.prpen.ui.fragments.play;

import cn.com.milalix.prpen.ui.fragments.common.search.ResourceSearchNewFragment;

/**
 * Search page of audio resources (search type 2).
 */
public class PlayListFragment extends ResourceSearchNewFragment {

    @Override
    protected int getDefaultType() {
        return 2;
    }
}
