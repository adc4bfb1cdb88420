package cn.com.milalix.prpen.ui.fragments.read;

import android.view.View;

import cn.com.milalix.prpen.beans.RecommendInfo;

/**
 * Opens what a banner page points at; a page without data does nothing.
 */
class BannerClickListener implements View.OnClickListener {
    final BannerPagerAdapter adapter;
    final RecommendInfo info;

    BannerClickListener(BannerPagerAdapter adapter, RecommendInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        if (info != null) {
            adapter.handleBannerClick(v, info);
        }
    }
}
