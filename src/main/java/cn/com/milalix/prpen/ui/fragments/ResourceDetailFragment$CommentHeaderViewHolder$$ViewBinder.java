/*
 * Binds the comment header holder's two text fields, the good-comment rate and the add-comment
 * link, by looking up each view by id and casting it to the field's type. A missing id makes
 * findRequiredView fail with the quoted description, and unbind drops both references.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.yudian.readcloud.R;

public class ResourceDetailFragment$CommentHeaderViewHolder$$ViewBinder<T extends ResourceDetailFragment$CommentHeaderViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.detail_comment, "field 'comment'");
    target.comment = finder.castView(view, R.id.detail_comment, "field 'comment'");
    view = finder.findRequiredView(source, R.id.detail_add_comment, "field 'addComment'");
    target.addComment = finder.castView(view, R.id.detail_add_comment, "field 'addComment'");
  }

  @Override public void unbind(T target) {
    target.comment = null;
    target.addComment = null;
  }
}
