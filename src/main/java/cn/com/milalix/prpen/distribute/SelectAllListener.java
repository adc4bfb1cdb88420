/*
 * Handles the select-all check box: its state after the click decides whether every item is
 * checked or cleared, and the count, list and footer are updated to match.
 */
package cn.com.milalix.prpen.distribute;

import android.view.View;

class SelectAllListener implements View.OnClickListener {
    final DistributePresenter presenter;

    SelectAllListener(DistributePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        if (presenter.selectAllBox.isChecked()) {
            presenter.selectAll();
        } else {
            presenter.deselectAll();
        }
    }
}
