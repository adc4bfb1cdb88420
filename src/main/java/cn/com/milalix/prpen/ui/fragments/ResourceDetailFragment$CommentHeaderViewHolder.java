/*
 * Holder for the comments tab's header row: one text for the good-comment rate and one view the
 * fragment wires to open the add-comment screen. Both are bound in the constructor.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.yudian.readcloud.R;

class ResourceDetailFragment$CommentHeaderViewHolder extends RecyclerFragment.ItemViewHolder {

        @Bind(R.id.detail_comment)
        TextView comment;

        @Bind(R.id.detail_add_comment)
        TextView addComment;

        public ResourceDetailFragment$CommentHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

}
