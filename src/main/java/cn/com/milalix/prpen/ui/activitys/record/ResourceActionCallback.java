package cn.com.milalix.prpen.ui.activitys.record;

import android.widget.TextView;

import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.yudian.readcloud.R;

/**
 * Shows the new count once the server has taken the favorite or like, and stores the count and
 * flag in detailInfo so the next toggle starts from them. A failure turns the selection back.
 */
class ResourceActionCallback extends ResponseListener {

    final AuditionActivity activity;
    final TextView view;
    final String countText;
    final long count;
    final String action;

    ResourceActionCallback(AuditionActivity activity, TextView view, String countText, long count, String action) {
        this.activity = activity;
        this.view = view;
        this.countText = countText;
        this.count = count;
        this.action = action;
    }

    @Override
    public void onSuccess(Object data, String message) {
        view.setText(countText);
        int has = view.isSelected() ? 1 : 0;
        if (view.getId() == R.id.audition_favorite) {
            activity.detailInfo.setHasFavorite(has);
            activity.detailInfo.setFavoriteCount(count);
        } else {
            activity.detailInfo.setHasPraise(has);
            activity.detailInfo.setPraiseCount(count);
        }
        activity.showTip(action);
    }

    @Override
    public void onFailure(String message) {
        view.setSelected(!view.isSelected());
        activity.showTip(message);
    }
}
