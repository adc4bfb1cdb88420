/*
 * Header row of ranking tabs for RecordMoreFragment: the new, hot and most-downloaded tabs go into
 * tabViews for selection updates, and the fourth tab is hidden.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.yudian.readcloud.R;

import java.util.ArrayList;
import java.util.List;

class RecordMoreFragment$ItemHeaderViewHolder extends RecyclerFragment.ItemViewHolder {
    @Bind(R.id.tab_new)
    ImageView tabNew;
    @Bind(R.id.tab_hot)
    ImageView tabHot;
    @Bind(R.id.tab_more_download)
    ImageView tabMoreDownload;
    @Bind(R.id.tab_more_check)
    ImageView tabMoreCheck;

    List<ImageView> tabViews = new ArrayList<>();

    public RecordMoreFragment$ItemHeaderViewHolder(View itemView) {
        super(itemView);
        // These fields must already be bound when super(itemView) returns, or these calls fail on
        // null.
        tabMoreCheck.setVisibility(View.GONE);
        tabViews.add(tabNew);
        tabViews.add(tabHot);
        tabViews.add(tabMoreDownload);
    }
}
