/*
 * Takes only the note total from the reply and leaves building the pages to the fragment's
 * handler, so setup runs from the handler's message queue rather than inside this callback.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.record.RecordNote;
import cn.com.milalix.prpen.http.ResponseListener;

/**
 * Takes the note count: message 1 builds the pages, message 2 shows the empty tip.
 */
class RecordNoteListener extends ResponseListener<ArrayContent<RecordNote>> {

    final RecordNoteFragment fragment;

    RecordNoteListener(RecordNoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ArrayContent<RecordNote> data, String message) {
        // A null body counts as zero notes. For example, a total of 0 sends message 2 below, and a
        // total of 5 sends message 1.
        fragment.noteCount = data == null ? 0 : data.getTotal();
        fragment.dismissProgressView();
        fragment.handler.sendEmptyMessage(fragment.noteCount > 0 ? 1 : 2);
    }

    @Override
    public void onFailure(String message) {
        fragment.dismissProgressView();
        fragment.showTip(message);
        // A failure also sends 2, so the page ends up in the same state as an empty result.
        fragment.handler.sendEmptyMessage(2);
    }
}
