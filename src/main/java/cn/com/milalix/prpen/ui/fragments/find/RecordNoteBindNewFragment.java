/*
 * Hosts two pages, MineRecordFragment and RecordLibraryFragment, each given this fragment's
 * arguments, under one search field. A search click hands the field's text to every page the
 * adapter returns that implements SearchCallback. Back press is consumed only when the current
 * page is a RecordLibraryFragment in its detail state, which the page then leaves. Otherwise false
 * lets the caller handle back.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.milalix.prpen.base.BackPressable;
import cn.com.milalix.prpen.base.BaseFragment;
import cn.com.milalix.prpen.base.PagerFragment;
import cn.com.milalix.prpen.ui.activitys.SearchActivity;
import cn.com.milalix.prpen.ui.fragments.common.search.SearchCallback;
import cn.com.milalix.prpen.widget.FastEditText;
import cn.com.yudian.readcloud.R;

import java.util.List;

public class RecordNoteBindNewFragment extends PagerFragment implements BackPressable {

    @Bind(R.id.et_search)
    FastEditText mSearchEditText;

    @OnClick(R.id.tv_search)
    void onSearchClicked(){
        // Only a FragmentPagerAdapter is searched; with any other adapter the click does nothing.
        if(mPager.getAdapter() instanceof android.support.v4.app.FragmentPagerAdapter){
            int count = mPager.getAdapter().getCount();
            for (int i = 0; i < count; i++) {
                Fragment fragment = ((android.support.v4.app.FragmentPagerAdapter) mPager.getAdapter()).getItem(i);
                if(fragment instanceof SearchCallback){
                    ((SearchCallback) fragment).onSearch(getSearchText());
                }
            }
        }
    }

    @Override
    protected void addItem(List<BaseFragment> fragments) {
        MineRecordFragment recordFragment = new MineRecordFragment();
        RecordLibraryFragment libraryFragment = new RecordLibraryFragment();
        recordFragment.setArguments(getArguments());
        libraryFragment.setArguments(getArguments());
        // The add order sets the page order, matching the two titles in getChildTagNames.
        fragments.add(recordFragment);
        fragments.add(libraryFragment);
    }

    public String getSearchText(){
        // mSearchEditText is null until initView binds it and after unbinding, so calling this at
        // those times throws.
        return mSearchEditText.getText().toString();
    }

    @Override
    protected void doHeaderSearchClick() {
        SearchActivity.start(getActivity(), 1);
    }

    @Override
    protected String[] getChildTagNames() {
        return new String[]{"我的录音","音频库"};
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_record_note_new;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Binding runs after the base initView, so mSearchEditText and the tv_search click work
        // only from here on.
        ButterKnife.bind(this,view);
    }


    @Override
    public boolean onBackPressed() {
        if(mPager.getAdapter() instanceof android.support.v4.app.FragmentPagerAdapter){
            Fragment fragment = ((android.support.v4.app.FragmentPagerAdapter) mPager.getAdapter()).getItem(getCurrentItem());
            if(fragment instanceof RecordLibraryFragment && ((RecordLibraryFragment) fragment).isInDetail()){
                ((RecordLibraryFragment) fragment).setInDetail(false);
                return true;
            }
        }
        // False means this fragment did not handle back.
        return false;
    }
}
