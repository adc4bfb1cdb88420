package cn.com.milalix.prpen.ui.fragments.find;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import cn.com.milalix.prpen.base.BaseFragment;
import cn.com.milalix.prpen.base.PagerFragment;
import cn.com.milalix.prpen.distribute.CommonUtil;
import cn.com.milalix.prpen.ui.activitys.SearchActivity;

import java.util.List;

/**
 * The find tab: the record rankings and the user's own records. The header search opens the find
 * search on the matching tab: shared records (0) from the rankings, my records (1) from mine.
 */
public class FindPagerFragment extends PagerFragment {

    @Override
    protected String[] getChildTagNames() {
        return new String[]{"原创排行", "我的录音"};
    }

    @Override
    protected void addItem(List<BaseFragment> list) {
        list.add(new RecordRankingFragment());
        list.add(new MyRecordFragment());
    }

    @Override
    protected void doHeaderSearchClick() {
        Bundle bundle = new Bundle();
        bundle.putInt("find_index", mPager.getCurrentItem());
        SearchActivity.start(getActivity(), 6, bundle);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mPager.getLayoutParams();
        params.topMargin = CommonUtil.dipToPx(getContext(), 45);
        mPager.requestLayout();
    }
}
