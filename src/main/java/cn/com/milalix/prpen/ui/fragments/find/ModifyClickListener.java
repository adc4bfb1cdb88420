/*
 * Opens the note bind screen through ContainerActivity for result, with request code 1. It passes
 * the shown note's id, oid and alias, along with the page and the class id.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.os.Bundle;
import android.view.View;

import cn.com.milalix.prpen.beans.record.RecordNote;
import cn.com.milalix.prpen.ui.activitys.ContainerActivity;

/**
 * Opens the bind page for the shown note; binding starts at this note's number, its alias.
 */
class ModifyClickListener implements View.OnClickListener {

    final RecordNoteDetailFragment fragment;

    ModifyClickListener(RecordNoteDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        RecordNote note = fragment.recordNote;
        // If no note has been loaded yet, the tap does nothing.
        if (note == null) {
            return;
        }
        Bundle extras = new Bundle();
        extras.putLong("RECORD_NOTE_ID", note.getId());
        extras.putInt("RECORD_NOTE_OID", note.getOid());
        extras.putInt("RECORD_NOTE_PAGE", fragment.notePage);
        extras.putString("RECORD_NOTE_ALIAS", note.getAliasname());
        extras.putLong("bundle_classid", fragment.classId);
        // The start number is the alias parsed as an int. Integer.parseInt throws
        // NumberFormatException if the alias is null or not a decimal integer.
        extras.putInt("BUNDLE_NOTE_START_ID", Integer.parseInt(note.getAliasname()));
        ContainerActivity.startForResult(fragment.getActivity(), "action_record_note_bind", extras, 1);
    }
}
