/*
 * Holds the category header: a horizontal strip of filter tabs, a more-check button and a divider.
 * The constructor gives the strip a horizontal, non-reversed linear layout and attaches the tab
 * adapter it is given.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.yudian.readcloud.R;

public class CategoryDetailFragment$ItemHeaderViewHolder extends RecyclerFragment.ItemViewHolder {
    @Bind(R.id.top_recyclerview)
    public RecyclerView mTopFilterRecyclerView;
    @Bind(R.id.tab_more_check)
    public ImageView tabMoreCheck;

    @Bind(R.id.top_header_divider)
    public View topHeaderDivider;

    public View rootView;

    public CategoryDetailFragment$ItemHeaderViewHolder(View itemView, RecyclerView.Adapter tabAdapter) {
        super(itemView);
        this.rootView = itemView;
        // Initialize the recycler view
        mTopFilterRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter comes from the caller rather than being created here, so its owner can
        // change the tab data and notify it.
        mTopFilterRecyclerView.setAdapter(tabAdapter);
    }
}
