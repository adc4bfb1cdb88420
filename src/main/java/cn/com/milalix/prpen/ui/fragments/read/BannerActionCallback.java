/*
 * Jump callback that the banner adapter hands to CommonUtil.openExternalUrl; its onBeforeJump hook
 * does nothing.
 */
package cn.com.milalix.prpen.ui.fragments.read;

import cn.com.milalix.prpen.distribute.JumpCallback;

class BannerActionCallback implements JumpCallback {
    final BannerPagerAdapter adapter;

    BannerActionCallback(BannerPagerAdapter bannerPagerAdapter) {
        adapter = bannerPagerAdapter;
    }

    @Override
    public void onBeforeJump() {
    }
}
