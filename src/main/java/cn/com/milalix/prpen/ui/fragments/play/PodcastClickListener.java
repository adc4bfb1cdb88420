/*
 * Starts ContainerActivity on "action_list_podcast" with a bundle holding the item's id, its name
 * as the title, and a flag that says whether it is an album. The static open method is shared with
 * PodcastAlbumClickListener, which passes true.
 */
package cn.com.milalix.prpen.ui.fragments.play;

import android.os.Bundle;
import android.view.View;

import cn.com.milalix.prpen.beans.play.PodcastInfo;
import cn.com.milalix.prpen.ui.activitys.ContainerActivity;

/**
 * Opens the resource list of a podcaster.
 */
class PodcastClickListener implements View.OnClickListener {
    final PlayPodcastFragment fragment;
    final PodcastInfo podcast;

    PodcastClickListener(PlayPodcastFragment fragment, PodcastInfo podcast) {
        this.fragment = fragment;
        this.podcast = podcast;
    }

    @Override
    public void onClick(View v) {
        open(fragment, podcast, false);
    }

    /**
     * The album flag is the only thing that differs between the podcaster path and the album path.
     */
    static void open(PlayPodcastFragment fragment, PodcastInfo podcast, boolean album) {
        Bundle bundle = new Bundle();
        // The id is narrowed to int to fit the category-code key.
        bundle.putInt("resource_classify_category_code", (int) podcast.getId());
        bundle.putString("extra_title", podcast.getName());
        bundle.putBoolean("is_podcast_ablum", album);
        ContainerActivity.start(fragment.getActivity(), "action_list_podcast", bundle);
    }
}
