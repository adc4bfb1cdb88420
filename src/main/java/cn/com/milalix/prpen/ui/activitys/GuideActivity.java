/*
 * Shows the guide pages in a ViewPager with a point indicator bound to it. Tapping the next button
 * opens the login screen and closes this one. onCreate uses the bound fields right after
 * setContentView, so they must be set by then.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.base.InjectActivity;
import cn.com.milalix.prpen.ui.activitys.login.LoginActivity;
import cn.com.milalix.prpen.widget.WheelPointView;
import cn.com.yudian.readcloud.R;

/**
 * Description: 引导页
 */
public class GuideActivity extends InjectActivity {

    @Bind(R.id.pager_guide)
    ViewPager mGuidedPager;

    @Bind(R.id.guide_next)
    ImageView mNext;

    @Bind(R.id.wheel_point_view)
    WheelPointView wheelPointView;

    @OnClick(R.id.guide_next)
    protected void goToLogin() {
        LoginActivity.start(this);
        // Finishing removes the guide from the back stack, so pressing back on the login screen
        // does not return here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        mGuidedPager.setAdapter(new GuidePagerAdapter(this));
        // The page-change listener and the indicator both attach to the same pager after its
        // adapter is set.
        mGuidedPager.addOnPageChangeListener(new GuidePageChangeListener(this));
        wheelPointView.bindViewPager(mGuidedPager);
    }

}
