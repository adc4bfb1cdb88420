/*
 * RecyclerView holder for the footer row. Its single view is the commit button, which the
 * constructor fills from the item view through ButterKnife.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.yudian.readcloud.R;

class ResourceDownloadActivity$ItemFooterViewHolder extends RecyclerView.ViewHolder {
  @Bind(R.id.res_commit)
  Button commit;

  public ResourceDownloadActivity$ItemFooterViewHolder(View itemView) {
    super(itemView);

    ButterKnife.bind(this, itemView);
  }
}
