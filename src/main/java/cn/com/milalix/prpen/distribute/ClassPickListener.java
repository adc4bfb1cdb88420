package cn.com.milalix.prpen.distribute;

import android.content.DialogInterface;

import cn.com.milalix.prpen.beans.classes.ClassInfo;

class ClassPickListener implements DialogInterface.OnClickListener {
    final DistributePresenter presenter;
    final ClassPickAdapter adapter;
    final long classId;

    ClassPickListener(DistributePresenter presenter, ClassPickAdapter adapter, long classId) {
        this.presenter = presenter;
        this.adapter = adapter;
        this.classId = classId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ClassInfo info = adapter.getSelectedClass();
        // The picked class id becomes the replace class. The stored start number is passed along
        // unchanged.
        presenter.fetchRecordNotes(this.classId, info.getId());
    }
}
