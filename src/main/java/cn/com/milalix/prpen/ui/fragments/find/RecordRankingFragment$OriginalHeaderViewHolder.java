/*
 * View holder for a ranking header row, with a title text and a more text that are looked up by id
 * through the matching view binder.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.yudian.readcloud.R;

class RecordRankingFragment$OriginalHeaderViewHolder extends RecyclerFragment.ItemViewHolder {

  @Bind(R.id.category_header_name) TextView name;
  @Bind(R.id.category_header_more) TextView more;

  public RecordRankingFragment$OriginalHeaderViewHolder(View itemView) {
    super(itemView);
  }
}
