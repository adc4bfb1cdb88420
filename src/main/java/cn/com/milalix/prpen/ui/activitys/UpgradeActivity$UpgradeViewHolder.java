/*
 * RecyclerView holder for one pen row in the upgrade list, with its icon, name, model, version and
 * upgrade action. The constructor fills all five fields from the item view through ButterKnife.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.yudian.readcloud.R;

class UpgradeActivity$UpgradeViewHolder extends RecyclerView.ViewHolder {
  @Bind(R.id.iv_icon)
  ImageView icon;
  @Bind(R.id.tv_name)
  TextView name;
  @Bind(R.id.tv_model)
  TextView model;
  @Bind(R.id.tv_version)
  TextView version;
  @Bind(R.id.btn_upgrade)
  TextView upgrade;

  public UpgradeActivity$UpgradeViewHolder(View itemView) {
    super(itemView);

    ButterKnife.bind(this, itemView);
  }
}
