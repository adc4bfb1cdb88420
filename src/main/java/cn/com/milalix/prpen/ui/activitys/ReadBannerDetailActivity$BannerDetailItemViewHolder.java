package cn.com.milalix.prpen.ui.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.milalix.prpen.widget.KwaiImageView;
import cn.com.yudian.readcloud.R;

/**
 * Holds one item row of the banner detail list, made of a thumbnail image view and five text
 * views. They are bound from the row's item view in the constructor, right after the RecyclerView
 * base receives it.
 */
class ReadBannerDetailActivity$BannerDetailItemViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.iv_thumb)
    KwaiImageView thumb;

    @Bind(R.id.tv_name)
    TextView name;

    @Bind(R.id.tv_brand)
    TextView brand;

    @Bind(R.id.tv_comment)
    TextView comment;

    @Bind(R.id.tv_support)
    TextView support;

    @Bind(R.id.tv_age)
    TextView age;

    public ReadBannerDetailActivity$BannerDetailItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
