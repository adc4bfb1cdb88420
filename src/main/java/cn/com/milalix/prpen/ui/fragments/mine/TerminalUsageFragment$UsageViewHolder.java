/*
 * Holds the three views of one usage row in TerminalUsageFragment's list. The constructor binds
 * them as soon as the holder is built.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.yudian.readcloud.R;

class TerminalUsageFragment$UsageViewHolder extends RecyclerFragment.ItemViewHolder {
    @Bind(R.id.item_pen_usage_date)
    TextView date;
    @Bind(R.id.item_pen_usage_icon)
    ImageView icon;
    @Bind(R.id.item_pen_usage_count)
    TextView count;

    public TerminalUsageFragment$UsageViewHolder(View itemView) {
        super(itemView);
        // Binding in the constructor means the fields are set before any setViewHolder call reads
        // them.
        ButterKnife.bind(this, itemView);
    }
}
