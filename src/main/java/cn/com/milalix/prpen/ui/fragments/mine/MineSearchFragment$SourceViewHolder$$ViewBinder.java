/*
 * Binds the six fields of MineSearchFragment$SourceViewHolder the same way as the search-result
 * binder, except that comment comes from res_to_playlist instead of res_comment. Each lookup goes
 * through findRequiredView, so a layout lacking any of these ids fails at bind time. unbind sets
 * all six fields back to null so the holder drops its views.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.yudian.readcloud.R;

public class MineSearchFragment$SourceViewHolder$$ViewBinder<T extends MineSearchFragment$SourceViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.res_thumb, "field 'icon'");
    target.icon = finder.castView(view, R.id.res_thumb, "field 'icon'");
    view = finder.findRequiredView(source, R.id.res_name, "field 'name'");
    target.name = finder.castView(view, R.id.res_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.res_desc, "field 'ages'");
    target.ages = finder.castView(view, R.id.res_desc, "field 'ages'");
    // This pair is the only lookup that differs from the search-result binder.
    view = finder.findRequiredView(source, R.id.res_to_playlist, "field 'comment'");
    target.comment = finder.castView(view, R.id.res_to_playlist, "field 'comment'");
    view = finder.findRequiredView(source, R.id.res_play, "field 'play'");
    target.play = finder.castView(view, R.id.res_play, "field 'play'");
    view = finder.findRequiredView(source, R.id.res_download, "field 'download'");
    target.download = finder.castView(view, R.id.res_download, "field 'download'");
  }

  @Override
  public void unbind(T target) {
    target.icon = null;
    target.name = null;
    target.ages = null;
    target.comment = null;
    target.play = null;
    target.download = null;
  }
}
