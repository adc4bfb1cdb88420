/*
 * Static helpers that let any list build and fill the same record row without a fragment.
 * createViewHolder inflates the ranking-more row layout using the parent's context, and bindRecord
 * fills a holder made that way.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.beans.record.RecordInfo;
import cn.com.milalix.prpen.distribute.Dimens;
import cn.com.yudian.readcloud.R;

public class RecordViewHolder {

  public static RecyclerFragment.ItemViewHolder createViewHolder(ViewGroup viewGroup) {
    LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
    // The row is not attached to the parent here; the list attaches it itself.
    return new RecordViewHolder$ItemNormalViewHolder(layoutInflater.inflate(R.layout.item_find_record_ranking_more, viewGroup, false));
  }

  public static void bindRecord(RecordInfo info, RecordViewHolder$ItemNormalViewHolder holder) {
    // A null info leaves the holder showing whatever it held before.
    if (info != null) {
      // The click listener receives the row's own Context instead of a fragment, so no fragment
      // needs to be passed in.
      Context context = holder.itemView.getContext();
      holder.name.setText(info.getName());
      holder.user.setText(info.getUserName());
      if (info.getCommentCount() != 0) {
        // This uses the same format as the ranking-more list, e.g. percent 95 with 20 comments
        // prints 95%, a tab, then 20.
        holder.extra.setText(String.format("好评率%s%%\t%s人", info.getGoodCommentPercent(), info.getCommentCount()));
      } else {
        holder.extra.setText("暂无评论");
      }
      holder.avatar.bindUrl(info.getUserAvatar(), Dimens.defaultWidth, Dimens.defaultWidth);
      holder.itemView.setOnClickListener(new RecordViewItemClickListener(context, info));
    }
  }
}
