/*
 * Shows a two-page pager for a class, with recordings first and read packages second, and a tab
 * text view for each page. A click on a tab view moves the pager to the page whose index matches
 * the view's position in its parent. A page change refreshes the tabs' selected state.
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
import cn.com.milalix.prpen.ui.fragments.find.RecordNoteFragment;
import cn.com.yudian.readcloud.R;

import java.util.List;

public class ClassResourcesFragment extends PagerFragment implements ViewPager.OnPageChangeListener {

    /**
     * The order must match the fragments added in addItem.
     */
    private static final String[] tabNames = new String[]{"班级录音贴", "班级点读包"};

    @Bind({
            R.id.result_0,
            R.id.result_1
    }) TextView[] mTabViews;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_resources;
    }

    @Override
    protected String[] getChildTagNames() {
        return tabNames;
    }

    @Override
    protected void addItem(List<BaseFragment> fragmentList) {
        RecordNoteFragment recordNoteFragment = new RecordNoteFragment();
        ClassDianDuKuFragment classReadFragment = new ClassDianDuKuFragment();
        // Both children get the same arguments; ClassDianDuKuFragment reads bundle_classid from
        // them.
        recordNoteFragment.setArguments(getArguments());
        classReadFragment.setArguments(getArguments());
        fragmentList.add(recordNoteFragment);
        fragmentList.add(classReadFragment);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The tab views must be bound before the titles are set below.
        ButterKnife.bind(this, view);
        mPager.addOnPageChangeListener(this);
        for (int i = 0; i < mTabViews.length; i++) {
            mTabViews[i].setText(tabNames[i]);
        }
        // Sets the starting highlight, since the listener reacts only to later page changes.
        updateTabSelection();
    }

    @OnClick({R.id.result_0, R.id.result_1})
    void onViewClick(View view) {
        // The page index is the view's position among its parent's children, so the tab views must
        // sit in their own container in page order.
        mPager.setCurrentItem(((ViewGroup) view.getParent()).indexOfChild(view));
    }

    void updateTabSelection() {
        for (TextView view : mTabViews) {
            view.setSelected(mPager.getCurrentItem() == ((ViewGroup) view.getParent()).indexOfChild(view));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        updateTabSelection();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
