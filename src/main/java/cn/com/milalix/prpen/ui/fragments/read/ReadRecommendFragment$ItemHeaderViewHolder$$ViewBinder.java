/*
 * Connects the recommend header holder to its layout. bind finds each required view by id in the
 * source, casts it to the field's type and stores it on the target. unbind nulls the same six
 * fields so the holder keeps no views once released. With ButterKnife, findRequiredView fails when
 * an id is absent and names the quoted field in its message, so a layout missing one of these ids
 * fails at bind time. bannerLayout is stored as a plain View with no cast.
 */
package cn.com.milalix.prpen.ui.fragments.read;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.yudian.readcloud.R;

public class ReadRecommendFragment$ItemHeaderViewHolder$$ViewBinder<T extends ReadRecommendFragment$ItemHeaderViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.vp_recommend_banner, "field 'banner'");
        target.banner = finder.castView(view, R.id.vp_recommend_banner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.pager_indicator_circle, "field 'indicator'");
        target.indicator = finder.castView(view, R.id.pager_indicator_circle, "field 'indicator'");
        view = finder.findRequiredView(source, R.id.tab_new, "field 'tabNew'");
        target.tabNew = finder.castView(view, R.id.tab_new, "field 'tabNew'");
        view = finder.findRequiredView(source, R.id.tab_hot, "field 'tabHot'");
        target.tabHot = finder.castView(view, R.id.tab_hot, "field 'tabHot'");
        view = finder.findRequiredView(source, R.id.tab_more_download, "field 'tabMoreDownload'");
        target.tabMoreDownload = finder.castView(view, R.id.tab_more_download, "field 'tabMoreDownload'");
        view = finder.findRequiredView(source, R.id.banner_layout, "field 'bannerLayout'");
        target.bannerLayout = view;
    }

    @Override
    public void unbind(T target) {
        target.banner = null;
        target.indicator = null;
        target.tabNew = null;
        target.tabHot = null;
        target.tabMoreDownload = null;
        target.bannerLayout = null;
    }
}
