package cn.com.milalix.prpen.ui.fragments.play;

import cn.com.milalix.prpen.ui.fragments.CategoryFragment;

/**
 * The categories of the audio library (level 2); their lists are audio (classify 2, with
 * multi-select).
 */
public class PlayCategoryFragment extends CategoryFragment {

    @Override
    protected int getCategoryLevel() {
        return 2;
    }

    @Override
    protected int getResourceClassify() {
        return 2;
    }
}
