/*
 * Fills the four view fields of ResourceDetailFragment$BriefViewHolder from an inflated row, and
 * clears them in unbind. bind looks up each view by its resource id and casts it to the field's
 * declared type. For the expand view it also installs the click listener that calls doExpandClick.
 * ButterKnife.bind in the holder's constructor finds this binder by the holder's class name.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.yudian.readcloud.R;

public class ResourceDetailFragment$BriefViewHolder$$ViewBinder<T extends ResourceDetailFragment$BriefViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the row lacks the id, so every layout
    // used with this holder must contain all four ids.
    view = finder.findRequiredView(source, R.id.detail_no_introduce, "field 'noIntroduce'");
    target.noIntroduce = finder.castView(view, R.id.detail_no_introduce, "field 'noIntroduce'");
    view = finder.findRequiredView(source, R.id.detail_introduce, "field 'introduce'");
    target.introduce = finder.castView(view, R.id.detail_introduce, "field 'introduce'");
    // One lookup serves both the field and the click method, so its description names both.
    view = finder.findRequiredView(source, R.id.detail_expand, "field 'expand' and method 'doExpandClick'");
    target.expand = finder.castView(view, R.id.detail_expand, "field 'expand'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View clicked) {
          // The cast matches doExpandClick's parameter, and the clicked view is the expand view
          // itself.
          target.doExpandClick((TextView) clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.detail_pictures, "field 'pictures'");
    target.pictures = finder.castView(view, R.id.detail_pictures, "field 'pictures'");
  }

  @Override public void unbind(T target) {
    target.noIntroduce = null;
    target.introduce = null;
    target.expand = null;
    target.pictures = null;
  }
}
