/*
 * Fills a PodcastViewHolder's avatar and name from source by id and casts each view to its field
 * type. A missing podcast_avatar or podcast_name id fails the bind with the quoted field name.
 * unbind sets both fields back to null.
 */
package cn.com.milalix.prpen.ui.fragments.play;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.yudian.readcloud.R;

public class PlayPodcastFragment$PodcastViewHolder$$ViewBinder<T extends PlayPodcastFragment$PodcastViewHolder> implements
        ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.podcast_avatar, "field 'avatar'");
        target.avatar = finder.castView(view, R.id.podcast_avatar, "field 'avatar'");
        view = finder.findRequiredView(source, R.id.podcast_name, "field 'name'");
        target.name = finder.castView(view, R.id.podcast_name, "field 'name'");
    }

    @Override
    public void unbind(T target) {
        target.avatar = null;
        target.name = null;
    }
}
