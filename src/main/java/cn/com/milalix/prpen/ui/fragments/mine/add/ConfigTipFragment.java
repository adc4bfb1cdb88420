/*
 * Screen built from the fragment_config_tip layout whose only behaviour is wiring its next button
 * to a NextStepClickListener holding this fragment, after the base initView has run.
 */
package cn.com.milalix.prpen.ui.fragments.mine.add;

import android.view.View;

import cn.com.milalix.prpen.base.BaseFragment;
import cn.com.yudian.readcloud.R;

public class ConfigTipFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_config_tip;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        view.findViewById(R.id.btn_next).setOnClickListener(new NextStepClickListener(this));
    }
}
