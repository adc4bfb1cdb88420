/*
 * Holder for one row of the download tab. The fragment sets the name and formatted size, then
 * shows or hides the cancel link, first-download link and download button according to the row's
 * status code, and sets the status text and colour.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.yudian.readcloud.R;

class ResourceDetailFragment$DownloadViewHolder extends RecyclerFragment.ItemViewHolder {

        @Bind(R.id.tv_detail_sub_name)
        TextView subName;

        @Bind(R.id.tv_download_count)
        TextView downloadCount;

        @Bind(R.id.tv_download_cancel)
        TextView downloadCancel;

        @Bind(R.id.tv_download_first)
        TextView downloadFirst;

        @Bind(R.id.iv_download_btn)
        ImageView downloadButton;

        @Bind(R.id.tv_download_status)
        TextView downloadStatus;

        public ResourceDetailFragment$DownloadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

}
