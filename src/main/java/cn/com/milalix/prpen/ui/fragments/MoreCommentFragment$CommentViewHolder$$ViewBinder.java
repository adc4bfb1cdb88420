/*
 * Butter Knife binder for the comment row holder: bind looks up the avatar, nickname, comment,
 * date-time and rating views by id in source, casts each to its field's type and assigns it, and
 * unbind nulls all five fields.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.yudian.readcloud.R;

public class MoreCommentFragment$CommentViewHolder$$ViewBinder<T extends MoreCommentFragment$CommentViewHolder>
        implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when a view is missing, and the quoted field name is what its
        // error message reports.
        view = finder.findRequiredView(source, R.id.detail_item_avatar, "field 'avatar'");
        target.avatar = finder.castView(view, R.id.detail_item_avatar, "field 'avatar'");
        view = finder.findRequiredView(source, R.id.detail_item_nickname, "field 'nickname'");
        target.nickname = finder.castView(view, R.id.detail_item_nickname, "field 'nickname'");
        view = finder.findRequiredView(source, R.id.detail_item_comment, "field 'comment'");
        target.comment = finder.castView(view, R.id.detail_item_comment, "field 'comment'");
        view = finder.findRequiredView(source, R.id.detail_item_date_time, "field 'dateTime'");
        target.dateTime = finder.castView(view, R.id.detail_item_date_time, "field 'dateTime'");
        view = finder.findRequiredView(source, R.id.detail_item_rating, "field 'rating'");
        target.rating = finder.castView(view, R.id.detail_item_rating, "field 'rating'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to the views.
        target.avatar = null;
        target.nickname = null;
        target.comment = null;
        target.dateTime = null;
        target.rating = null;
    }

}
