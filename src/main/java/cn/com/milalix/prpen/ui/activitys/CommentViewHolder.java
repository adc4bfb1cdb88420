/*
 * Holds the views of one comment row in a RecyclerView: avatar, nickname, comment text, date-time
 * and a rating bar, each tied by annotation to a layout id.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.milalix.prpen.widget.KwaiImageView;
import cn.com.yudian.readcloud.R;

class CommentViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.detail_item_avatar)
    KwaiImageView avatar;
    @Bind(R.id.detail_item_nickname)
    TextView nickname;
    @Bind(R.id.detail_item_comment)
    TextView comment;
    @Bind(R.id.detail_item_date_time)
    TextView dateTime;
    @Bind(R.id.detail_item_rating)
    RatingBar rating;

    public CommentViewHolder(View itemView) {
        super(itemView);
        // Binding comes after super so all five fields are set before any adapter uses this
        // holder.
        ButterKnife.bind(this, itemView);
    }
}
