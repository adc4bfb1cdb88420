/*
 * View holder for one record row in the ranking list, holding the record name, author name,
 * publish time and author avatar views, which are looked up by id.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.widget.KwaiImageView;
import cn.com.yudian.readcloud.R;

class RecordRankingFragment$OriginalNormalViewHolder extends RecyclerFragment.ItemViewHolder {

  @Bind(R.id.item_record_name) TextView name;
  @Bind(R.id.item_user_name) TextView user;
  @Bind(R.id.item_recode_extra) TextView time;
  @Bind(R.id.item_user_avatar) KwaiImageView avatar;

  public RecordRankingFragment$OriginalNormalViewHolder(View itemView) {
    super(itemView);
  }
}
