package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import cn.com.milalix.prpen.beans.record.RecordNote;

/**
 * Starts binding the chosen audio from this note on. Its 1-based number follows the offsets the
 * page was loaded with: page 2, row 5 is note 206.
 */
class BoundNoteClickListener implements View.OnClickListener {

    final RecordNotePageFragment fragment;
    final RecordNote note;

    BoundNoteClickListener(RecordNotePageFragment fragment, RecordNote note) {
        this.fragment = fragment;
        this.note = note;
    }

    @Override
    public void onClick(View v) {
        int number = fragment.pageNumber * 100 + fragment.notes.indexOf(note) + 1;
        fragment.loader.fetchRecordNotes(number, fragment.classId);
    }
}
