/*
 * Fills a HeaderViewHolderResource's thumbnail and book fields from the item view. Six views are
 * required and fail binding if absent. publisher is looked up as optional, so a layout without
 * detail_publisher leaves that field null. unbind clears all seven fields.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.yudian.readcloud.R;

public class HeaderViewHolderResource$$ViewBinder<T extends HeaderViewHolderResource> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.detail_thumbnail, "field 'thumbnail'");
    target.thumbnail = finder.castView(view, R.id.detail_thumbnail, "field 'thumbnail'");
    view = finder.findRequiredView(source, R.id.detail_book_name, "field 'bookName'");
    target.bookName = finder.castView(view, R.id.detail_book_name, "field 'bookName'");
    view = finder.findRequiredView(source, R.id.detail_book_press, "field 'bookPress'");
    target.bookPress = finder.castView(view, R.id.detail_book_press, "field 'bookPress'");
    view = finder.findRequiredView(source, R.id.detail_book_suit_age, "field 'suitAge'");
    target.suitAge = finder.castView(view, R.id.detail_book_suit_age, "field 'suitAge'");
    view = finder.findRequiredView(source, R.id.detail_book_author, "field 'author'");
    target.author = finder.castView(view, R.id.detail_book_author, "field 'author'");
    view = finder.findRequiredView(source, R.id.detail_book_size, "field 'bookSize'");
    target.bookSize = finder.castView(view, R.id.detail_book_size, "field 'bookSize'");
    // findOptionalView returns null when the id is absent, and castView passes that null through;
    // this matches the @Nullable mark on the holder's publisher field.
    view = finder.findOptionalView(source, R.id.detail_publisher, null);
    target.publisher = finder.castView(view, R.id.detail_publisher, "field 'publisher'");
  }

  @Override public void unbind(T target) {
    target.thumbnail = null;
    target.bookName = null;
    target.bookPress = null;
    target.suitAge = null;
    target.author = null;
    target.bookSize = null;
    target.publisher = null;
  }
}
