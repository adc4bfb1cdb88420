/*
 * RecyclerView holder for a normal row, with a name label and a check box. The constructor binds
 * both from the item view through ButterKnife, so they are ready once construction ends.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.yudian.readcloud.R;

class ResourceDownloadActivity$ItemNormalViewHolder extends RecyclerView.ViewHolder {
  @Bind(R.id.res_name)
  TextView name;
  @Bind(R.id.res_cb)
  CheckBox cb;

  public ResourceDownloadActivity$ItemNormalViewHolder(View itemView) {
    super(itemView);

    ButterKnife.bind(this, itemView);
  }
}
