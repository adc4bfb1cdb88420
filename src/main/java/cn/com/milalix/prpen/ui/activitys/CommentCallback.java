/*
 * Handles the reply to posting a comment from AddCommentActivity, dismissing the progress view on
 * either outcome. A failure shows the server message and keeps the screen open for another try.
 */
package cn.com.milalix.prpen.ui.activitys;

import cn.com.milalix.prpen.http.ResponseListener;

/**
 * Reply to posting a comment: success closes the screen with RESULT_OK.
 */
class CommentCallback extends ResponseListener<Object> {
    final AddCommentActivity activity;

    CommentCallback(AddCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data, String message) {
        activity.dismissProgressView();
        activity.showTip("评论成功");
        activity.finishWithResult();
    }

    @Override
    public void onFailure(String message) {
        activity.dismissProgressView();
        activity.showTip(message);
    }
}
