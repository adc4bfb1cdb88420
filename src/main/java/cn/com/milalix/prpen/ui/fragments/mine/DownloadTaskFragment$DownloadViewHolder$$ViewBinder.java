/*
 * Binds the six views of a download row holder: bind looks up each view by its id inside source
 * and casts it into the matching holder field, and unbind sets the same six fields back to null so
 * the holder no longer refers to the row's views.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.yudian.readcloud.R;

public class DownloadTaskFragment$DownloadViewHolder$$ViewBinder<T extends DownloadTaskFragment$DownloadViewHolder> implements ViewBinder<T> {
    /**
     * findRequiredView throws an exception naming the quoted field when an id is missing, so the
     * row layout must contain all six ids; castView then assigns the view as the field's declared
     * type.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.detail_thumbnail, "field 'thumbnail'");
        target.thumbnail = finder.castView(view, R.id.detail_thumbnail, "field 'thumbnail'");
        view = finder.findRequiredView(source, R.id.tv_detail_sub_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_detail_sub_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_download_first, "field 'tvFirst'");
        target.tvFirst = finder.castView(view, R.id.tv_download_first, "field 'tvFirst'");
        view = finder.findRequiredView(source, R.id.tv_download_cancel, "field 'tvCancel'");
        target.tvCancel = finder.castView(view, R.id.tv_download_cancel, "field 'tvCancel'");
        view = finder.findRequiredView(source, R.id.iv_download_btn, "field 'ivDownload'");
        target.ivDownload = finder.castView(view, R.id.iv_download_btn, "field 'ivDownload'");
        view = finder.findRequiredView(source, R.id.tv_download_status, "field 'status'");
        target.status = finder.castView(view, R.id.tv_download_status, "field 'status'");
    }

    @Override public void unbind(T target) {
        target.thumbnail = null;
        target.tvName = null;
        target.tvFirst = null;
        target.tvCancel = null;
        target.ivDownload = null;
        target.status = null;
    }
}
