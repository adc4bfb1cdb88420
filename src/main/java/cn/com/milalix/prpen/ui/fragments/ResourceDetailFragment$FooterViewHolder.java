/*
 * Footer holder with one text view. The fragment shows it only on the comments tab, either as a
 * link to the full comment list or as an all-shown notice.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.yudian.readcloud.R;

class ResourceDetailFragment$FooterViewHolder extends RecyclerFragment.ItemViewHolder {

        @Bind(R.id.comment_more)
        TextView more;


        public ResourceDetailFragment$FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

}
