/*
 * ButterKnife binder for PagerFragment. bind sets the pager and indicator fields from the inflated
 * view and wires the header buttons, and unbind nulls the two fields. The pager is required, so
 * findRequiredView fails on a layout without it; the other views are looked up as optional and may
 * be absent.
 */
package cn.com.milalix.prpen.base;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.milalix.prpen.ui.MainActivity;
import cn.com.yudian.readcloud.R;

/**
 * Binds the pager (required), and the indicator and header search button where the layout has
 * them. Subclass binders call this first.
 */
public class PagerFragment$$ViewBinder<T extends PagerFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mPager = finder.castView(finder.findRequiredView(source, R.id.pager, "field 'mPager'"), R.id.pager, "field 'mPager'");
        target.mTabPagerIndicator = finder.castView(finder.findOptionalView(source, R.id.tab_pager_indicator, null), R.id.tab_pager_indicator, "field 'mTabPagerIndicator'");
        // The search click goes to the fragment's doHeaderSearchClick, which does nothing unless a
        // subclass overrides it.
        View search = finder.findOptionalView(source, R.id.header_search, null);
        if (search != null) {
            // DebouncingOnClickListener drops rapid repeat clicks.
            search.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.doHeaderSearchClick();
                }
            });
        }
        View drawer = finder.findOptionalView(source, R.id.header_drawer, null);
        // The drawer button is shown and wired only when the layout has it and the host is a
        // MainActivity; otherwise its visibility is left as the layout sets it.
        if (drawer != null && target.getActivity() instanceof MainActivity) {
            drawer.setVisibility(View.VISIBLE);
            drawer.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    ((MainActivity) target.getActivity()).openDrawer();
                }
            });
        }
    }

    @Override
    public void unbind(T target) {
        target.mPager = null;
        target.mTabPagerIndicator = null;
    }
}
