/*
 * Positive-button handler of the bind confirmation dialog. It keeps the fetched record notes and
 * the bind entries built from them, shows progress and sends the bind request.
 * BindResponseListener later reads the presenter and notes back from this object.
 */
package cn.com.milalix.prpen.distribute;

import android.content.DialogInterface;

import cn.com.milalix.prpen.http.biz.RecordManager;

import java.util.List;

class ConfirmBindListener implements DialogInterface.OnClickListener {
    final DistributePresenter presenter;
    final List bindData;
    final List notes;

    ConfirmBindListener(DistributePresenter presenter, List notes, List bindData) {
        this.presenter = presenter;
        this.notes = notes;
        this.bindData = bindData;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        presenter.fragment.getDelegate().showProgressView();
        RecordManager.addNoteResourceBind(
                new BindResponseListener(this),
                bindData, 0L);
    }
}
