/*
 * Forwards a tap on the search control to the bind fragment's search(), which holds all of the
 * search logic.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

class NoteSearchClickListener implements View.OnClickListener {

    final RecordNoteBindFragment fragment;

    NoteSearchClickListener(RecordNoteBindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.search();
    }
}
