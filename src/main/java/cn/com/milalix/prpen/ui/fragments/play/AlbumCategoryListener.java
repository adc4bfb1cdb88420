/*
 * Turns an album-list response into FilterItem tabs on PodcastCategoryFragment and refreshes the
 * tab adapter. On failure it resets the request flag and shows the server message.
 */
package cn.com.milalix.prpen.ui.fragments.play;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.play.PodcastInfo;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.ui.fragments.FilterItem;

/**
 * Adds a podcaster's albums as tabs of its resource list; each tab lists its album.
 */
class AlbumCategoryListener extends ResponseListener<ArrayContent<PodcastInfo>> {
    final PodcastCategoryFragment fragment;

    AlbumCategoryListener(PodcastCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ArrayContent<PodcastInfo> data, String message) {
        // Set before the null check, so a null or empty response still counts as loaded.
        fragment.hasLoaded = true;
        if (data != null && data.getContent() != null) {
            for (PodcastInfo album : data.getContent()) {
                // The album name becomes the tab title with -1 as the second argument. The album
                // id, narrowed to int, becomes categoryCode.
                FilterItem item = new FilterItem(album.getName(), -1);
                item.categoryCode = (int) album.getId();
                // The same item object goes into both displayedAges and ageFilters.
                fragment.displayedAges.add(item);
                fragment.ageFilters.add(item);
            }
        }
        // Runs even when no item was added.
        fragment.tabAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String message) {
        // Only requested is reset here; hasLoaded keeps whatever value it had before.
        fragment.requested = false;
        fragment.showTip(message);
    }
}
