/*
 * Binds the detail header's view fields on a holder through a finder and a source, and clears them
 * again on unbind. Each required lookup is followed by a cast to the field's type, and both pass a
 * description that names the field for error reporting. The expand view alone also gets a click
 * handler, which forwards to the holder's toggle method. bind must run before the holder reads its
 * fields; after unbind those fields are null.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.yudian.readcloud.R;

/**
 * All ten views are required. The expand view also gets its click handler here.
 */
public class HeaderViewHolderActions$$ViewBinder<T extends HeaderViewHolderActions> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    // The view variable is reused for every lookup. The expand listener is attached before the
    // variable is reassigned, so it lands on the expand view.
    View view;
    // findRequiredView fails with the given description when the id is absent. A layout missing
    // any of these ids therefore fails at bind time, not later through a null field.
    view = finder.findRequiredView(source, R.id.detail_favorite, "field 'favorite'");
    target.favorite = finder.castView(view, R.id.detail_favorite, "field 'favorite'");
    view = finder.findRequiredView(source, R.id.detail_support, "field 'support'");
    target.support = finder.castView(view, R.id.detail_support, "field 'support'");
    view = finder.findRequiredView(source, R.id.detail_download, "field 'download'");
    target.download = finder.castView(view, R.id.detail_download, "field 'download'");
    view = finder.findRequiredView(source, R.id.detail_buy, "field 'buy'");
    target.buy = finder.castView(view, R.id.detail_buy, "field 'buy'");
    view = finder.findRequiredView(source, R.id.detail_introduce, "field 'introduce'");
    target.introduce = finder.castView(view, R.id.detail_introduce, "field 'introduce'");
    // The description names both a field and a method because this one view feeds the expand field
    // and the toggleExpand handler.
    view = finder.findRequiredView(source, R.id.detail_expand, "field 'expand' and method 'toggleExpand'");
    target.expand = finder.castView(view, R.id.detail_expand, "field 'expand'");
    // A debouncing listener drops repeat clicks that arrive in quick succession, so one tap
    // toggles exactly once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        // The cast holds because the clicked view is the expand view, which is bound just above as
        // a TextView field.
        target.toggleExpand((TextView) clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_comment, "field 'comment'");
    target.comment = finder.castView(view, R.id.detail_comment, "field 'comment'");
    view = finder.findRequiredView(source, R.id.detail_add_comment, "field 'addComment'");
    target.addComment = finder.castView(view, R.id.detail_add_comment, "field 'addComment'");
    view = finder.findRequiredView(source, R.id.detail_pictures, "field 'pictures'");
    target.pictures = finder.castView(view, R.id.detail_pictures, "field 'pictures'");
    view = finder.findRequiredView(source, R.id.distribute_record, "field 'mDistributeRecord'");
    target.mDistributeRecord = finder.castView(view, R.id.distribute_record, "field 'mDistributeRecord'");
  }

  /**
   * Clears every bound view, including expand. Its click listener stays on the view itself.
   */
  @Override public void unbind(T target) {
    target.favorite = null;
    target.support = null;
    target.download = null;
    target.buy = null;
    target.introduce = null;
    target.expand = null;
    target.comment = null;
    target.addComment = null;
    target.pictures = null;
    target.mDistributeRecord = null;
  }
}
