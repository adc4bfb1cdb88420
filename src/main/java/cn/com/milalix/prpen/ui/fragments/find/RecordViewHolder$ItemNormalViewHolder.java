/*
 * View holder for the shared record row that RecordViewHolder creates and fills: record name,
 * author avatar, author name and an extra rating line.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.widget.FastTextView;
import cn.com.milalix.prpen.widget.KwaiImageView;
import cn.com.yudian.readcloud.R;

class RecordViewHolder$ItemNormalViewHolder extends RecyclerFragment.ItemViewHolder {

  @Bind(R.id.item_record_name) FastTextView name;
  @Bind(R.id.item_user_avatar) KwaiImageView avatar;
  @Bind(R.id.item_user_name) TextView user;
  @Bind(R.id.item_recode_extra) TextView extra;

  public RecordViewHolder$ItemNormalViewHolder(View itemView) {
    super(itemView);
  }
}
