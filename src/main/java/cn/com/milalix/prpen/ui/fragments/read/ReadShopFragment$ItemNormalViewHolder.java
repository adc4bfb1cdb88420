/*
 * Holds one shop list cell: the outer row layout, a thumbnail, and text views for name, brand,
 * support count, comment rating and age range. The fields are filled by the matching ViewBinder
 * and set per item in ReadShopFragment.setViewHolder.
 */
package cn.com.milalix.prpen.ui.fragments.read;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.widget.KwaiImageView;
import cn.com.yudian.readcloud.R;

class ReadShopFragment$ItemNormalViewHolder extends RecyclerFragment.ItemViewHolder {
    @Bind(R.id.ll_read_item)
    LinearLayout layout;
    @Bind(R.id.iv_thumb)
    KwaiImageView thumb;
    @Bind(R.id.tv_name)
    TextView name;
    @Bind(R.id.tv_brand)
    TextView brand;
    @Bind(R.id.tv_support)
    TextView support;
    @Bind(R.id.tv_comment)
    TextView comment;
    @Bind(R.id.tv_age)
    TextView age;

    public ReadShopFragment$ItemNormalViewHolder(View itemView) {
        super(itemView);
    }
}
