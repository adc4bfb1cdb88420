/*
 * One object is both the load listener for a note's detail and the click handler on the
 * bound-resource name. It registers itself on the name view only after a reply arrives.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.text.TextUtils;
import android.view.View;

import cn.com.milalix.prpen.beans.record.RecordNote;
import cn.com.milalix.prpen.http.ResponseListener;

/**
 * Shows the loaded note; when a resource is bound, tapping its name opens that resource.
 */
class RecordNoteDetailListener extends ResponseListener<RecordNote> implements View.OnClickListener {

    final RecordNoteDetailFragment fragment;

    RecordNoteDetailListener(RecordNoteDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(RecordNote note, String message) {
        fragment.dismissProgressView();
        // Stored even when null, so later calls such as openResource and updateCopyNotesVisibility
        // see the latest reply.
        fragment.recordNote = note;
        // Skipped when the name view is not bound yet or the note is null, which leaves the text
        // and the click handler as they were.
        if (fragment.mBindName != null && note != null) {
            boolean bound = !TextUtils.isEmpty(note.getBindResourceName());
            fragment.mBindName.setText(bound ? note.getBindResourceName() : "未设置");
            // Passing null removes any handler left from an earlier reply, so a name showing 未设置
            // does nothing when tapped.
            fragment.mBindName.setOnClickListener(bound ? this : null);
        }
        // Runs after recordNote is set, whether or not the name view was updated.
        fragment.updateCopyNotesVisibility();
    }

    @Override
    public void onFailure(String message) {
        fragment.dismissProgressView();
        fragment.showTip(message);
    }

    @Override
    public void onClick(View v) {
        fragment.openResource();
    }
}
