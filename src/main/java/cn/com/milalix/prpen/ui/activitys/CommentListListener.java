/*
 * Stores the fetched comments on DetailActivity and redraws. A null reply or null content keeps
 * the previous list, but refreshView runs in every case.
 */
package cn.com.milalix.prpen.ui.activitys;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.CommentInfo;
import cn.com.milalix.prpen.http.ResponseListener;

/**
 * The first comments shown under the detail.
 */
class CommentListListener extends ResponseListener<ArrayContent<CommentInfo>> {
    final DetailActivity activity;

    CommentListListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ArrayContent<CommentInfo> data, String message) {
        if (data != null && data.getContent() != null) {
            activity.comments = data.getContent();
        }
        activity.refreshView();
    }
}
