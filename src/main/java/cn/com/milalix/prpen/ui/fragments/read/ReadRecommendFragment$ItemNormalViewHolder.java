/*
 * Holds one recommend grid cell, a thumbnail image and a name label, bound by id through the
 * matching ViewBinder.
 */
package cn.com.milalix.prpen.ui.fragments.read;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.widget.KwaiImageView;
import cn.com.yudian.readcloud.R;

class ReadRecommendFragment$ItemNormalViewHolder extends RecyclerFragment.ItemViewHolder {
    @Bind(R.id.read_item_thumb)
    KwaiImageView thumb;
    @Bind(R.id.read_item_name)
    TextView name;

    public ReadRecommendFragment$ItemNormalViewHolder(View itemView) {
        super(itemView);
    }
}
