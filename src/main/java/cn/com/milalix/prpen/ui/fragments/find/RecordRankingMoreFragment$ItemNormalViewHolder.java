/*
 * View holder for one row in the list of a single ranking's records: record name, author avatar,
 * author name, and an extra line filled with the rating summary.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.widget.FastTextView;
import cn.com.milalix.prpen.widget.KwaiImageView;
import cn.com.yudian.readcloud.R;

class RecordRankingMoreFragment$ItemNormalViewHolder extends RecyclerFragment.ItemViewHolder {
    @Bind(R.id.item_record_name)
    FastTextView name;
    @Bind(R.id.item_user_avatar)
    KwaiImageView avatar;
    @Bind(R.id.item_user_name)
    TextView user;
    @Bind(R.id.item_recode_extra)
    TextView extra;

    public RecordRankingMoreFragment$ItemNormalViewHolder(View itemView) {
        super(itemView);
    }
}
