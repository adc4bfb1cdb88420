package cn.com.milalix.prpen.ui.fragments.read;

import cn.com.milalix.prpen.ui.fragments.CategoryFragment;

/**
 * The categories of the reading library (level 1); their lists are reading resources (classify 1).
 */
public class ReadCategoryFragment extends CategoryFragment {

    @Override
    protected int getCategoryLevel() {
        return 1;
    }

    @Override
    protected int getResourceClassify() {
        return 1;
    }
}
