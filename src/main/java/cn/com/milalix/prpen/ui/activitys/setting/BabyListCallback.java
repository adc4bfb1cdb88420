/*
 * Loads the baby list: on success the progress view is hidden, the list is replaced and redrawn;
 * on failure the message is shown and the old list stays.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import cn.com.milalix.prpen.beans.BabyInfo;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.ArrayList;
import java.util.List;

class BabyListCallback extends ResponseListener<List<BabyInfo>> {
    final BabyListActivity activity;

    BabyListCallback(BabyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<BabyInfo> babys, String message) {
        activity.dismissProgressView();
        // A null reply becomes an empty list so refreshList always gets a list; otherwise a copy
        // is kept, not the returned list itself.
        activity.babyList = babys == null ? new ArrayList<BabyInfo>() : new ArrayList<>(babys);
        activity.refreshList();
    }

    @Override
    public void onFailure(String message) {
        activity.dismissProgressView();
        activity.showTip(message);
    }
}
