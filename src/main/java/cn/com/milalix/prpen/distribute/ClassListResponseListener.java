/*
 * Receives the classes the user created and chooses the next distribution step. It stores the
 * reported total on the presenter, which lets later startDistribute and fetchRecordNotes calls
 * skip the class lookup. With no classes it goes straight to fetching record notes; otherwise it
 * puts an own-use entry first and shows the class picker.
 */
package cn.com.milalix.prpen.distribute;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.classes.ClassInfo;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.ArrayList;
import java.util.List;

class ClassListResponseListener extends ResponseListener {
    final DistributePresenter presenter;
    final long startNumber;

    ClassListResponseListener(DistributePresenter presenter, long startNumber) {
        this.presenter = presenter;
        this.startNumber = startNumber;
    }

    public void handleClassList(ArrayContent<ClassInfo> content, String message) {
        presenter.classTotal = content.getTotal();
        if (content.getContent() == null || content.getContent().isEmpty()) {
            // Prefers the start id from the fragment arguments and uses startNumber only when that
            // id is -1; classId is still -1 here, so the user's own notes are fetched as long as
            // the stored total is not -1.
            presenter.fetchRecordNotes(presenter.startId == -1 ? this.startNumber : presenter.startId
                    , presenter.classId);
            return;
        }
        List<ClassInfo> classes = new ArrayList<>(content.getContent());
        ClassInfo selfClass = new ClassInfo();
        selfClass.setName("仅自己使用");
        // Id 0 marks the own-use entry, and fetchRecordNotes treats a class id of 0 or below as
        // the user's own record notes.
        selfClass.setId(0L);

        classes.add(0, selfClass);
        presenter.showClassPicker(this.startNumber, classes);
    }

    @Override
    public void onFailure(String message) {
        ToastUtil.show(presenter.fragment.getActivity(), message);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object obj, String message) {
        handleClassList((ArrayContent<ClassInfo>) obj, message);
    }
}
