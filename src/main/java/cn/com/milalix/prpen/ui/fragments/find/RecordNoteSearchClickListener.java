/*
 * Routes a tap on the search control, debounced by its base class, to the bound fragment's
 * onSearchClicked.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecordNoteSearchClickListener extends DebouncingOnClickListener {

    final RecordNoteBindNewFragment target;

    RecordNoteSearchClickListener(RecordNoteBindNewFragment$$ViewBinder binder, RecordNoteBindNewFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onSearchClicked();
    }
}
