/*
 * Handles the footer download button for logged-in users: with at least one checked item it asks
 * the data source to refresh, otherwise it shows a tip. ItemSource's default refresh does nothing.
 */
package cn.com.milalix.prpen.distribute;

import android.view.View;

import cn.com.milalix.prpen.listener.LoginClickListener;

class DownloadClickListener extends LoginClickListener {
    final DistributePresenter presenter;

    DownloadClickListener(DistributePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoggedInClick(View v) {
        if (presenter.getSelectedCount() < 1) {
            presenter.fragment.showTip("您还没有选择音频哦");
            return;
        }
        presenter.dataSource.onDataRefresh();
    }
}
