/*
 * Row holder for podcaster cells in PlayPodcastFragment's three-column grid, built from
 * item_play_podcast; setViewHolder loads the avatar image and name into its two bound views.
 */
package cn.com.milalix.prpen.ui.fragments.play;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.widget.KwaiImageView;
import cn.com.yudian.readcloud.R;

class PlayPodcastFragment$PodcastViewHolder extends RecyclerFragment.ItemViewHolder {

    @Bind(R.id.podcast_avatar)
    KwaiImageView avatar;

    @Bind(R.id.podcast_name)
    TextView name;

    public PlayPodcastFragment$PodcastViewHolder(View view) {
        super(view);
    }
}
