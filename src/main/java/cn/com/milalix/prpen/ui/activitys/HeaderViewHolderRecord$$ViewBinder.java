/*
 * Fills a HeaderViewHolderRecord's six view fields (thumbnail, author, name, extra, modify and
 * size) from required views of the item view. Each view is cast to its field's type, so a missing
 * id or a wrong type fails during binding. unbind sets all six back to null. The order here
 * differs from the holder's declarations, which has no effect because each lookup is independent.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.yudian.readcloud.R;

public class HeaderViewHolderRecord$$ViewBinder<T extends HeaderViewHolderRecord> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.detail_record_thumbnail, "field 'thumb'");
    target.thumb = finder.castView(view, R.id.detail_record_thumbnail, "field 'thumb'");
    view = finder.findRequiredView(source, R.id.detail_record_author, "field 'author'");
    target.author = finder.castView(view, R.id.detail_record_author, "field 'author'");
    view = finder.findRequiredView(source, R.id.detail_record_name, "field 'name'");
    target.name = finder.castView(view, R.id.detail_record_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.detail_record_extra, "field 'extra'");
    target.extra = finder.castView(view, R.id.detail_record_extra, "field 'extra'");
    view = finder.findRequiredView(source, R.id.detail_record_modify, "field 'modify'");
    target.modify = finder.castView(view, R.id.detail_record_modify, "field 'modify'");
    // The id detail_record_size goes to the field recordSizeView, whose name does not follow the
    // id.
    view = finder.findRequiredView(source, R.id.detail_record_size, "field 'recordSizeView'");
    target.recordSizeView = finder.castView(view, R.id.detail_record_size, "field 'recordSizeView'");
  }

  @Override public void unbind(T target) {
    target.thumb = null;
    target.author = null;
    target.name = null;
    target.extra = null;
    target.modify = null;
    target.recordSizeView = null;
  }
}
