/*
 * Pager screen with two tabs, joined classes and created classes, where each page is a
 * ClassListFragment built with viewType 0 or 1. The tab TextViews are bound in onViewCreated. The
 * fragment listens to its own pager, so page changes from swipes and from tab clicks both end in
 * updateTabs. Tab order, page order and TAB_TITLES must line up, because both directions map by
 * index.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.milalix.prpen.base.BaseFragment;
import cn.com.milalix.prpen.base.PagerFragment;
import cn.com.yudian.readcloud.R;

import java.util.List;

public class MyClassFragment extends PagerFragment implements ViewPager.OnPageChangeListener {

    private static final String[] TAB_TITLES = {"我加入的班级", "我创建的班级"};

    @Bind({R.id.result_0, R.id.result_1})
    TextView[] mTabViews;

    /**
     * 更新 Tab 的选中状态
     */
    void updateTabs() {
        // Each tab's index within its parent must equal its page number; with tabs at children 0
        // and 1 and the pager on page 1, only the second tab is selected.
        for (View v : mTabViews) {
            //Tab 在父容器中的索引与当前 Pager 的位置相同时设为选中
            v.setSelected(mPager.getCurrentItem() == ((ViewGroup) v.getParent()).indexOfChild(v));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void addItem(List<BaseFragment> pagerFragments) {
        //创建子栏目里面的内容
        pagerFragments.add(ClassListFragment.newInstance(0));//子栏目一
        pagerFragments.add(ClassListFragment.newInstance(1));//子栏目二
    }

    // 当选择 Page 改变的时候 调用
    @Override
    public void onPageSelected(int position) {
        //更改当前栏目的Tab值
        updateTabs();
    }

    @Override
    protected String[] getChildTagNames() {
        return TAB_TITLES;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_classes;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Registered before the first updateTabs call so that later page changes keep the tab
        // state in sync.
        mPager.addOnPageChangeListener(this);
        //初始化子栏目标题
        for (int i = 0; i < mTabViews.length; i++) {
            mTabViews[i].setText(TAB_TITLES[i]);
        }
        //设置当前栏目
        updateTabs();

    }

    //点击 Tab 切换对应的子栏目
    @OnClick({R.id.result_0, R.id.result_1})
    void onTabClick(View v) {
        //根据点击的子栏目View在父容器中的索引切换页面
        mPager.setCurrentItem(((ViewGroup) v.getParent()).indexOfChild(v));
    }


}
