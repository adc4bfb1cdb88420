/*
 * Holder for one comment row, with an avatar image, nickname, text, creation time and a RatingBar.
 * The fragment fills these from a CommentInfo and sets the rating with setProgress from the
 * comment's score.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.widget.KwaiImageView;
import cn.com.yudian.readcloud.R;

class ResourceDetailFragment$CommentViewHolder extends RecyclerFragment.ItemViewHolder {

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

        public ResourceDetailFragment$CommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

}
