/*
 * Positive-button handler of the class picker: it dismisses the dialog and fetches record notes
 * for the chosen class, from the start number given when the picker opened. An id of 0 fetches the
 * user's own notes.
 */
package cn.com.milalix.prpen.distribute;

import android.content.DialogInterface;

import cn.com.milalix.prpen.beans.classes.ClassInfo;

class ClassPickListener implements DialogInterface.OnClickListener {
    final DistributePresenter presenter;
    final ClassPickAdapter adapter;
    final long startNumber;

    ClassPickListener(DistributePresenter presenter, ClassPickAdapter adapter, long startNumber) {
        this.presenter = presenter;
        this.adapter = adapter;
        this.startNumber = startNumber;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ClassInfo info = adapter.getSelectedClass();
        presenter.fetchRecordNotes(this.startNumber, info.getId());
    }
}
