/*
 * Screen that only supplies the fragment_config_failure layout to BaseFragment and adds no
 * behaviour of its own.
 */
package cn.com.milalix.prpen.ui.fragments.mine.add;

import cn.com.milalix.prpen.base.BaseFragment;
import cn.com.yudian.readcloud.R;

public class ConfigFailureFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_config_failure;
    }
}
