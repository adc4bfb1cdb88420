/*
 * Holder for one normal search-result row, carrying a thumbnail plus the name, brand, description
 * and age text views, bound by id.
 */
package cn.com.milalix.prpen.ui.fragments.common.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.widget.KwaiImageView;
import cn.com.yudian.readcloud.R;

/**
 * The fields are package-private, not private, because the binder in this package assigns them
 * directly.
 */
class ResourceSearchNewFragment$ItemNormalViewHolder extends RecyclerFragment.ItemViewHolder {
    @Bind(R.id.iv_thumb)
    KwaiImageView thumb;
    @Bind(R.id.tv_name)
    TextView name;
    @Bind(R.id.tv_brand)
    TextView brand;
    @Bind(R.id.tv_description)
    TextView desc;
    @Bind(R.id.tv_age)
    TextView age;

    public ResourceSearchNewFragment$ItemNormalViewHolder(View itemView) {
        super(itemView);
    }
}
