package cn.com.milalix.prpen.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.yudian.readcloud.R;

/**
 * One filter tab of a horizontal tab row (layout category_detail_filter_item).
 */
public class FilterViewHolder extends RecyclerView.ViewHolder {
    public TextView filterText;

    public FilterViewHolder(View itemView) {
        super(itemView);
        filterText = (TextView) itemView.findViewById(R.id.filter_text);
    }
}
