/*
 * Binds ReadPlayCoreSearchFragment's views. After the PagerFragment binder runs, it fills the
 * search field, the result-tab container and five result tabs. It also attaches search and back
 * click listeners, which receive this binder and the target. unbind defers to the parent first and
 * then clears the same three fields.
 */
package cn.com.milalix.prpen.ui.fragments.common.search;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.milalix.prpen.base.PagerFragment$$ViewBinder;
import cn.com.yudian.readcloud.R;

public class ReadPlayCoreSearchFragment$$ViewBinder<T extends ReadPlayCoreSearchFragment> extends PagerFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Parent fields are bound before this subclass's own fields.
        super.bind(finder, target, source);

        target.mSearchEditText = finder.castView(finder.findRequiredView(source, R.id.et_search, "field \'mSearchEditText\'"), R.id.et_search, "field \'mSearchEditText\'");
        target.mResultTabContainer = finder.findRequiredView(source, R.id.result_tab_container, "field \'mResultTabContainer\'");
        ((View) finder.findRequiredView(source, R.id.tv_search, "method \'onSearchClicked\'")).setOnClickListener(new ReadPlaySearchClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.search_back, "method \'onPageClose\'")).setOnClickListener(new ReadPlayPageCloseClickListener(this, target));
        // The five ids are listed in order from result_0 to result_4. The tab at array index i is
        // paired with pager page i, so the layout must define all five ids or the binding fails.
        target.mResultTabs = ButterKnife.Finder.arrayOf(new TextView[]{finder.findRequiredView(source, R.id.result_0, "field \'mResultTabs\'"), finder.findRequiredView(source, R.id.result_1, "field \'mResultTabs\'"), finder.findRequiredView(source, R.id.result_2, "field \'mResultTabs\'"), finder.findRequiredView(source, R.id.result_3, "field \'mResultTabs\'"), finder.findRequiredView(source, R.id.result_4, "field \'mResultTabs\'")});
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mSearchEditText = null;
        target.mResultTabContainer = null;
        target.mResultTabs = null;
    }
}
