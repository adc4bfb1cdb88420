/*
 * Holds the header row, row 0, of the resource search list. The header's single label, other, is
 * the field that the matching ButterKnife binder fills.
 */
package cn.com.milalix.prpen.ui.fragments.common.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.yudian.readcloud.R;

class ResourceSearchFragment$ItemHeaderViewHolder extends RecyclerFragment.ItemViewHolder {
    @Bind(R.id.tv_other)
    TextView other;

    public ResourceSearchFragment$ItemHeaderViewHolder(View itemView) {
        super(itemView);
    }

}
