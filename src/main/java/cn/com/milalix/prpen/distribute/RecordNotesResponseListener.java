/*
 * Receives the record notes fetched for the chosen class or for the user and moves distribution to
 * its confirmation step. Success and failure both end the loading state first. Fewer notes than
 * selected items means the selection runs past the last note number, so a tip is shown instead.
 * Otherwise the notes go to showConfirmDialog with the class id captured when the request was
 * made.
 */
package cn.com.milalix.prpen.distribute;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.record.RecordNote;
import cn.com.milalix.prpen.http.ResponseListener;

class RecordNotesResponseListener extends ResponseListener {
    final DistributePresenter presenter;
    final long classId;

    RecordNotesResponseListener(DistributePresenter presenter, long replaceClassId) {
        this.presenter = presenter;
        this.classId = replaceClassId;
    }

    public void handleRecordNotes(ArrayContent<RecordNote> recordNoteArrayContent, String message) {
        presenter.fragment.getDelegate().setComplete();
        presenter.fragment.getDelegate().dismissProgressView();
        if (recordNoteArrayContent.getContent() != null &&
                recordNoteArrayContent.getContent().size() < presenter.replaceData.size()) {
            presenter.fragment.showTip("当前选择音频数超过录音贴最大编号,请重新选择！");
        } else if (recordNoteArrayContent.getContent() != null) {
            presenter.showConfirmDialog(classId, recordNoteArrayContent.getContent());
        } else {
            presenter.fragment.showTip("录音贴绑定失败！");
        }
    }

    @Override
    public void onFailure(String msg) {
        presenter.fragment.getDelegate().setComplete();
        presenter.fragment.getDelegate().dismissProgressView();
        presenter.fragment.showTip("录音贴绑定失败！");
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object response, String message) {
        handleRecordNotes((ArrayContent<RecordNote>) response, message);
    }
}
