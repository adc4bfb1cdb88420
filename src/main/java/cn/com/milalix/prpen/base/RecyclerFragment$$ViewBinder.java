/*
 * Binds the five container views that RecyclerFragment declares with @Bind. For each id,
 * findRequiredView finds the view under source or throws naming the field, and castView casts it
 * to the field's type. The public mHeaderContainer and mEmptyContainer are set the same way as the
 * package-private fields.
 */
package cn.com.milalix.prpen.base;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import cn.com.yudian.readcloud.R;

public class RecyclerFragment$$ViewBinder<T extends RecyclerFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        target.mPullToLoadView = finder.castView(finder.findRequiredView(source, R.id.pullToLoadView, "field 'mPullToLoadView'"), R.id.pullToLoadView, "field 'mPullToLoadView'");
        target.mHeaderContainer = finder.castView(finder.findRequiredView(source, R.id.header_container, "field 'mHeaderContainer'"), R.id.header_container, "field 'mHeaderContainer'");
        target.mFooterContainer = finder.castView(finder.findRequiredView(source, R.id.footer_container, "field 'mFooterContainer'"), R.id.footer_container, "field 'mFooterContainer'");
        target.mEmptyContainer = finder.castView(finder.findRequiredView(source, R.id.empty_container, "field 'mEmptyContainer'"), R.id.empty_container, "field 'mEmptyContainer'");
        target.mRecyclerContainer = finder.castView(finder.findRequiredView(source, R.id.recycler_container, "field 'mRecyclerContainer'"), R.id.recycler_container, "field 'mRecyclerContainer'");
    }

    /**
     * Clears all five fields, so after unbinding no views can be reached from the fragment.
     */
    @Override public void unbind(T target) {
        target.mPullToLoadView = null;
        target.mHeaderContainer = null;
        target.mFooterContainer = null;
        target.mEmptyContainer = null;
        target.mRecyclerContainer = null;
    }
}
