/*
 * Binds the banner header holder's container, title and brief views from the source into its
 * fields, in that order, and unbind sets all three to null. Each lookup uses findRequiredView, so
 * a layout missing any of these ids fails during bind instead of leaving a null field.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.yudian.readcloud.R;

public class ReadBannerDetailActivity$BannerDetailHeaderViewHolder$$ViewBinder<T extends ReadBannerDetailActivity$BannerDetailHeaderViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.banner_header_container, "field 'container'");
    target.container = finder.castView(view, R.id.banner_header_container, "field 'container'");
    view = finder.findRequiredView(source, R.id.banner_title, "field 'title'");
    target.title = finder.castView(view, R.id.banner_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.banner_brief, "field 'brief'");
    target.brief = finder.castView(view, R.id.banner_brief, "field 'brief'");
  }

  @Override public void unbind(T target) {
    target.container = null;
    target.title = null;
    target.brief = null;
  }
}
