package cn.com.milalix.prpen.ui.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.yudian.readcloud.R;

/**
 * Holds the header row's container, title and brief views. The constructor passes the item view to
 * the RecyclerView base and then binds the annotated fields from that same view, so all three are
 * set once construction returns.
 */
class ReadBannerDetailActivity$BannerDetailHeaderViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.banner_header_container)
    LinearLayout container;

    @Bind(R.id.banner_title)
    TextView title;

    @Bind(R.id.banner_brief)
    TextView brief;

    public ReadBannerDetailActivity$BannerDetailHeaderViewHolder(View itemView){
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
