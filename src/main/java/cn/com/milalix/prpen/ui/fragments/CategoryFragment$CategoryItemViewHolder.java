/*
 * Row holder for one category cell in the grid, exposing only the name text that CategoryFragment
 * sets when binding.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.yudian.readcloud.R;

public class CategoryFragment$CategoryItemViewHolder extends RecyclerFragment.ItemViewHolder {

    @Bind(R.id.category_item_name)
    public TextView name;

    public CategoryFragment$CategoryItemViewHolder(View itemView) {
        super(itemView);
    }
}
