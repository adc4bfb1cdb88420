package cn.com.milalix.prpen.ui.fragments;

import cn.com.milalix.prpen.beans.record.RecordNote;
import cn.com.milalix.prpen.distribute.ItemSource;

import java.util.List;

/**
 * Hands the category list's rows to the selection footer; its download button asks for a pen.
 */
class RecordNoteListener extends ItemSource<RecordNote> {
    final CategoryDetailFragment fragment;

    RecordNoteListener(CategoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<RecordNote> getItems() {
        return (List) fragment.resources;
    }

    @Override
    public void onDataRefresh() {
        fragment.chooseTerminal();
    }
}
