/*
 * Row holder for a category section header, holding the line view and the name text that
 * CategoryFragment fills; the fields are public so the binder can assign them.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.yudian.readcloud.R;

public class CategoryFragment$CategoryHeaderViewHolder extends RecyclerFragment.ItemViewHolder {

    @Bind(R.id.category_header_line)
    public View line;

    @Bind(R.id.category_header_name)
    public TextView name;

    public CategoryFragment$CategoryHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
