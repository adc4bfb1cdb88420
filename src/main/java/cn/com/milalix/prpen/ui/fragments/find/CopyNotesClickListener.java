/*
 * Binds a button of RecordNoteDetailFragment to copyNotesToMine. DebouncingOnClickListener drops
 * repeated quick clicks.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CopyNotesClickListener extends DebouncingOnClickListener {

    final RecordNoteDetailFragment target;

    CopyNotesClickListener(RecordNoteDetailFragment$$ViewBinder binder, RecordNoteDetailFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.copyNotesToMine();
    }
}
