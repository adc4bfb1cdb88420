/*
 * Handles the footer's deliver button once the user is logged in. It rebuilds the presenter's
 * replaceData from the checked items, keeping each one's id and display name, and stops with a tip
 * if none is checked. When allowDeliver is true it opens a container screen with that list;
 * otherwise it starts distribution here.
 */
package cn.com.milalix.prpen.distribute;

import android.os.Bundle;
import android.view.View;

import cn.com.milalix.prpen.listener.LoginClickListener;
import cn.com.milalix.prpen.beans.record.RecordNoteDistributeData;
import cn.com.milalix.prpen.ui.activitys.ContainerActivity;

class DeliverClickListener extends LoginClickListener {
    final DistributePresenter presenter;

    DeliverClickListener(DistributePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoggedInClick(View v) {
        // Cleared first so entries from an earlier click, including items since unchecked, are not
        // carried over.
        presenter.replaceData.clear();
        for (Object item : presenter.dataSource.getItems()) {
            if (presenter.isItemChecked(item)) {
                presenter.replaceData.add(new RecordNoteDistributeData(
                        presenter.getItemId(item),
                        presenter.getDisplayName(item)
                ));
            }
        }

        if (presenter.replaceData.isEmpty()) {
            presenter.fragment.showTip("您还没有选择音频哦");
            return;
        }
        if (presenter.allowDeliver) {
            Bundle data = new Bundle();
            data.putSerializable("bundle_replace_data"
                    , presenter.replaceData);
            ContainerActivity.start(presenter.fragment.getActivity()
                    , "action_distribute_resource_to_record", data);
        } else {
            presenter.startDistribute(presenter.startId);
        }
    }
}
