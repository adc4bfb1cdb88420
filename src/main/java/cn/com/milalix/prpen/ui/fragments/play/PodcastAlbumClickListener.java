/*
 * Opens an album's resource list by calling PodcastClickListener.open with the album flag set to
 * true. Podcasters and albums therefore share the same bundle keys and the same target action.
 */
package cn.com.milalix.prpen.ui.fragments.play;

import android.view.View;

import cn.com.milalix.prpen.beans.play.PodcastInfo;

/**
 * Opens the resource list of an album.
 */
class PodcastAlbumClickListener implements View.OnClickListener {
    final PlayPodcastFragment fragment;
    final PodcastInfo album;

    PodcastAlbumClickListener(PlayPodcastFragment fragment, PodcastInfo album) {
        this.fragment = fragment;
        this.album = album;
    }

    @Override
    public void onClick(View v) {
        PodcastClickListener.open(fragment, album, true);
    }
}
