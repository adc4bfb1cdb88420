/*
 * Binds the six views of a download row into DownloadViewHolder: name, size, cancel link,
 * first-download link, download button and status text. Each view is fetched as required by id and
 * cast to its field type. The button becomes an ImageView and the rest TextViews, matching the
 * declared fields.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.yudian.readcloud.R;

public class ResourceDetailFragment$DownloadViewHolder$$ViewBinder<T extends ResourceDetailFragment$DownloadViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field description if the row layout lacks the id.
    view = finder.findRequiredView(source, R.id.tv_detail_sub_name, "field 'subName'");
    target.subName = finder.castView(view, R.id.tv_detail_sub_name, "field 'subName'");
    view = finder.findRequiredView(source, R.id.tv_download_count, "field 'downloadCount'");
    target.downloadCount = finder.castView(view, R.id.tv_download_count, "field 'downloadCount'");
    view = finder.findRequiredView(source, R.id.tv_download_cancel, "field 'downloadCancel'");
    target.downloadCancel = finder.castView(view, R.id.tv_download_cancel, "field 'downloadCancel'");
    view = finder.findRequiredView(source, R.id.tv_download_first, "field 'downloadFirst'");
    target.downloadFirst = finder.castView(view, R.id.tv_download_first, "field 'downloadFirst'");
    view = finder.findRequiredView(source, R.id.iv_download_btn, "field 'downloadButton'");
    target.downloadButton = finder.castView(view, R.id.iv_download_btn, "field 'downloadButton'");
    view = finder.findRequiredView(source, R.id.tv_download_status, "field 'downloadStatus'");
    target.downloadStatus = finder.castView(view, R.id.tv_download_status, "field 'downloadStatus'");
  }

  /**
   * unbind nulls the same six fields that bind set, so the two lists must change together.
   */
  @Override public void unbind(T target) {
    target.subName = null;
    target.downloadCount = null;
    target.downloadCancel = null;
    target.downloadFirst = null;
    target.downloadButton = null;
    target.downloadStatus = null;
  }
}
