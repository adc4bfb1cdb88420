/*
 * Wires the six view fields of MineSearchFragment$SearchSourceViewHolder to the views of an
 * inflated row in ButterKnife's bind, and clears them again in unbind. bind looks up each id with
 * findRequiredView, which throws when the row lacks that id, and then casts the view to the
 * field's type. The quoted field names only appear in those error messages. res_desc fills ages
 * and res_comment fills comment.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.yudian.readcloud.R;

public class MineSearchFragment$SearchSourceViewHolder$$ViewBinder<T extends MineSearchFragment$SearchSourceViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.res_thumb, "field 'icon'");
    target.icon = finder.castView(view, R.id.res_thumb, "field 'icon'");
    view = finder.findRequiredView(source, R.id.res_name, "field 'name'");
    target.name = finder.castView(view, R.id.res_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.res_desc, "field 'ages'");
    target.ages = finder.castView(view, R.id.res_desc, "field 'ages'");
    view = finder.findRequiredView(source, R.id.res_comment, "field 'comment'");
    target.comment = finder.castView(view, R.id.res_comment, "field 'comment'");
    view = finder.findRequiredView(source, R.id.res_play, "field 'play'");
    target.play = finder.castView(view, R.id.res_play, "field 'play'");
    view = finder.findRequiredView(source, R.id.res_download, "field 'download'");
    target.download = finder.castView(view, R.id.res_download, "field 'download'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field lets the holder let go of its views; bind must run again before the
    // fields are read.
    target.icon = null;
    target.name = null;
    target.ages = null;
    target.comment = null;
    target.play = null;
    target.download = null;
  }
}
