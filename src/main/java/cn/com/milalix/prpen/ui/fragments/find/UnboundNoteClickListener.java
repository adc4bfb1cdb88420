/*
 * Starts the note detail screen in the container activity with the note's id and settings taken
 * from the list page it was tapped on.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.os.Bundle;
import android.view.View;

import cn.com.milalix.prpen.beans.record.RecordNote;
import cn.com.milalix.prpen.ui.activitys.ContainerActivity;

/**
 * Opens the note's detail page.
 */
class UnboundNoteClickListener implements View.OnClickListener {

    final RecordNotePageFragment fragment;
    final RecordNote note;

    UnboundNoteClickListener(RecordNotePageFragment fragment, RecordNote note) {
        this.fragment = fragment;
        this.note = note;
    }

    @Override
    public void onClick(View v) {
        Bundle extras = new Bundle();
        extras.putLong("RECORD_NOTE_ID", note.getId());
        // The page number, class id and hideModify flag are read from the page fragment at tap
        // time and passed along with the note id.
        extras.putInt("RECORD_NOTE_PAGE", fragment.pageNumber);
        extras.putLong("bundle_classid", fragment.classId);
        extras.putBoolean("hideModify", fragment.hideModify);
        // The action string tells ContainerActivity which screen to host.
        ContainerActivity.start(fragment.getActivity(), "action_record_note_detail", extras);
    }
}
