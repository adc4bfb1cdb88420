/*
 * Fills one pager page with its notes. RecordNoteSource reads the same notes field, so the adapter
 * shows whichever list this listener stored last.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.record.RecordNote;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.ArrayList;

class RecordNotePageListener extends ResponseListener<ArrayContent<RecordNote>> {

    final RecordNotePageFragment fragment;

    RecordNotePageListener(RecordNotePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ArrayContent<RecordNote> data, String message) {
        // A missing body or missing content becomes a new empty list, so this assignment never
        // leaves notes null for getItems.
        fragment.notes = data == null || data.getContent() == null ? new ArrayList<RecordNote>() : data.getContent();
        fragment.notifyDataSetChanged();
        // setComplete and dismissProgressView run on both outcomes, which ends the refresh
        // indicator and the spinner.
        fragment.setComplete();
        fragment.dismissProgressView();
    }

    @Override
    public void onFailure(String message) {
        fragment.setComplete();
        fragment.dismissProgressView();
        fragment.showTip(message);
    }
}
