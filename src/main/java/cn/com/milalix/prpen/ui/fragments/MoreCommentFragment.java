/*
 * Lists the comments of one resource page by page: initData reads resource_id from the arguments,
 * onRefresh loads page 0, and onLoadData requests ten comments at a time, merges them into
 * comments and tells the base class which page comes next. setViewHolder copies the avatar, time,
 * user name, text and score of each comment into its row.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.os.Bundle;
import android.view.ViewGroup;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.CommentInfo;
import cn.com.milalix.prpen.distribute.Dimens;
import cn.com.milalix.prpen.http.biz.ResourceManager;
import cn.com.yudian.readcloud.R;

import java.util.ArrayList;
import java.util.List;

public class MoreCommentFragment extends RecyclerFragment {
    List<CommentInfo> comments = new ArrayList<>();
    /**
     * Stays 0 when there are no arguments or the key is absent, since Bundle.getLong defaults to
     * 0.
     */
    private long resourceId;

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public RecyclerFragment.ItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new MoreCommentFragment$CommentViewHolder(getActivity().getLayoutInflater()
                .inflate(R.layout.item_detail_comment, parent, false));
    }

    @Override
    public void initData() {
        super.initData();
        final Bundle arguments = getArguments();
        if (arguments != null) {
            resourceId = arguments.getLong("resource_id");
        }
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    protected void onLoadData(final int page) {
        super.onLoadData(page);
        ResourceManager.fetchResourceCommentList(new SimpleResponseListener<ArrayContent<CommentInfo>>() {
            @Override
            public void onSuccess(ArrayContent<CommentInfo> result) {
                super.onSuccess(result);
                // addComment receives whether this is the first page along with the result.
                CommentInfo.addComment(comments, page == 0, result);
                notifyDataSetChanged();
                // A full page means more may follow: page 2 returning 10 comments asks for page 3
                // next, while 7 comments or a null result passes -1.
                if (result != null && result.size() >= 10) {
                    onLoadMoreComplete(page + 1);
                } else {
                    onLoadMoreComplete(-1);
                }
            }
        }, resourceId, page, 10);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        onLoadData(0);
    }

    @Override
    public void setViewHolder(RecyclerFragment.ItemViewHolder viewHolder, int position) {
        final MoreCommentFragment$CommentViewHolder commentViewHolder = (MoreCommentFragment$CommentViewHolder) viewHolder;
        final CommentInfo comment = comments.get(position);
        if (comment != null) {
            commentViewHolder.avatar.bindUrl(comment.getUserAvatar(), Dimens.defaultWidth, Dimens.defaultWidth);
            commentViewHolder.dateTime.setText(comment.getCreateTime());
            commentViewHolder.nickname.setText(comment.getUserName());
            commentViewHolder.comment.setText(comment.getContent());
            // The score is written straight into the rating bar's progress value.
            commentViewHolder.rating.setProgress(comment.getScore());
        }
    }
}
