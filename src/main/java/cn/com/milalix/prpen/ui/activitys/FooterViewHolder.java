/*
 * Holds the footer row of the comment list: a single TextView with id comment_more, bound from the
 * item view in the constructor.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.yudian.readcloud.R;

class FooterViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.comment_more)
    TextView more;

    public FooterViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
