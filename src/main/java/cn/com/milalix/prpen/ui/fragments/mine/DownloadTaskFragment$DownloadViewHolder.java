/*
 * Holds the views of one download row; the constructor passes itself and the row to ButterKnife,
 * which fills every @Bind field through the matching ViewBinder, so all six fields are set once
 * construction returns.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.widget.KwaiImageView;
import cn.com.yudian.readcloud.R;

class DownloadTaskFragment$DownloadViewHolder extends RecyclerFragment.ItemViewHolder {
    @Bind(R.id.detail_thumbnail)
    KwaiImageView thumbnail;
    @Bind(R.id.tv_detail_sub_name)
    TextView tvName;
    @Bind(R.id.tv_download_first)
    TextView tvFirst;
    @Bind(R.id.tv_download_cancel)
    TextView tvCancel;
    @Bind(R.id.iv_download_btn)
    ImageView ivDownload;
    @Bind(R.id.tv_download_status)
    TextView status;

    public DownloadTaskFragment$DownloadViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
