/*
 * Starts ContainerActivity on the note-detail action. The bundle carries the note id, the selected
 * class id and a flag that decides whether modifying is hidden.
 */
package cn.com.milalix.prpen.ui.fragments.recordnote;

import android.os.Bundle;
import android.view.View;

import cn.com.milalix.prpen.beans.classes.ClassInfo;
import cn.com.milalix.prpen.beans.record.RecordNote;
import cn.com.milalix.prpen.ui.activitys.ContainerActivity;

/**
 * Opens the note's detail, in the selected class; a class the user does not own cannot be changed.
 */
class NoteItemClickListener implements View.OnClickListener {

    final BoundRecordNoteCoreFragment fragment;
    final RecordNote note;

    NoteItemClickListener(BoundRecordNoteCoreFragment fragment, RecordNote note) {
        this.fragment = fragment;
        this.note = note;
    }

    @Override
    public void onClick(View v) {
        ClassInfo selected = fragment.selectedClass;
        Bundle extras = new Bundle();
        extras.putLong("RECORD_NOTE_ID", note.getId());
        // When selectedClass is null, -1 is sent as the class id.
        extras.putLong("bundle_classid", selected == null ? -1 : selected.getId());
        // True only for a selected class whose mIsOwner is false. With no class selected, or with
        // one marked owned by ClassListCallback, modifying stays available.
        extras.putBoolean("hideModify", selected != null && !selected.mIsOwner);
        ContainerActivity.start(fragment.getActivity(), "action_record_note_detail", extras);
    }
}
