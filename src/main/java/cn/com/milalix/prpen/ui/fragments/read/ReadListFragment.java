package cn.com.milalix.prpen.ui.fragments.read;

import cn.com.milalix.prpen.ui.fragments.common.search.ResourceSearchNewFragment;

/**
 * Search page of reading books (search type 1).
 */
public class ReadListFragment extends ResourceSearchNewFragment {

    @Override
    protected int getDefaultType() {
        return 1;
    }
}
