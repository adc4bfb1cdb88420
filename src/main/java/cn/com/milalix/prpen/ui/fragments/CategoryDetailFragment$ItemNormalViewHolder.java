/*
 * Holds the views of one resource row: thumbnail, name, brand, support count, rating text, age
 * range and a selection check mark. The fields are package-private so the fragment's bindItem can
 * fill them directly.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.widget.KwaiImageView;
import cn.com.yudian.readcloud.R;

class CategoryDetailFragment$ItemNormalViewHolder extends RecyclerFragment.ItemViewHolder {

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
    @Bind(R.id.iv_check)
    ImageView check;

    public CategoryDetailFragment$ItemNormalViewHolder(View itemView) {
        super(itemView);
    }
}
