/*
 * Fills a PodcastAlbumViewHolder's seven view fields from the item layout. bind looks up each id
 * in source and casts the view to the field's declared type, and unbind sets the same fields back
 * to null. PlayPodcastFragment then reads these fields in setViewHolder, hiding support, age and
 * check and filling the rest.
 */
package cn.com.milalix.prpen.ui.fragments.play;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.yudian.readcloud.R;

public class PlayPodcastFragment$PodcastAlbumViewHolder$$ViewBinder<T extends PlayPodcastFragment$PodcastAlbumViewHolder>
        implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when an id is absent, so
        // the inflated layout must contain iv_thumb and the six ids below.
        view = finder.findRequiredView(source, R.id.iv_thumb, "field 'thumb'");
        target.thumb = finder.castView(view, R.id.iv_thumb, "field 'thumb'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'name'");
        target.name = finder.castView(view, R.id.tv_name, "field 'name'");
        view = finder.findRequiredView(source, R.id.tv_brand, "field 'brand'");
        target.brand = finder.castView(view, R.id.tv_brand, "field 'brand'");
        view = finder.findRequiredView(source, R.id.tv_support, "field 'support'");
        target.support = finder.castView(view, R.id.tv_support, "field 'support'");
        view = finder.findRequiredView(source, R.id.tv_comment, "field 'comment'");
        target.comment = finder.castView(view, R.id.tv_comment, "field 'comment'");
        view = finder.findRequiredView(source, R.id.tv_age, "field 'age'");
        target.age = finder.castView(view, R.id.tv_age, "field 'age'");
        // castView casts to the field's type, so iv_check must be an ImageView in the layout.
        view = finder.findRequiredView(source, R.id.iv_check, "field 'check'");
        target.check = finder.castView(view, R.id.iv_check, "field 'check'");
    }

    @Override
    public void unbind(T target) {
        target.thumb = null;
        target.name = null;
        target.brand = null;
        target.support = null;
        target.comment = null;
        target.age = null;
        target.check = null;
    }
}
