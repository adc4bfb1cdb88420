/*
 * Supplies the page's notes list to the item adapter. The field is read on every call, so a list
 * that replaces it later is picked up.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import cn.com.milalix.prpen.beans.record.RecordNote;
import cn.com.milalix.prpen.distribute.ItemSource;

import java.util.List;

class RecordNoteSource extends ItemSource<RecordNote> {

    final RecordNotePageFragment fragment;

    RecordNoteSource(RecordNotePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public List<RecordNote> getItems() {
        return fragment.notes;
    }
}
