/*
 * Stores fetched notes in the fragment's notesByKey map, then refreshes the list, the empty view
 * and the loading state. The class is captured when the request is made, so the cache key comes
 * from that class rather than from the current selection.
 */
package cn.com.milalix.prpen.ui.fragments.recordnote;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.classes.ClassInfo;
import cn.com.milalix.prpen.beans.record.RecordNote;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.ArrayList;

/**
 * Caches the notes under the key of the class that was selected when they were asked for.
 */
class BoundNotesCallback extends ResponseListener<ArrayContent<RecordNote>> {

    final BoundRecordNoteCoreFragment fragment;
    final ClassInfo classInfo;

    BoundNotesCallback(BoundRecordNoteCoreFragment fragment, ClassInfo classInfo) {
        this.fragment = fragment;
        this.classInfo = classInfo;
    }

    @Override
    public void onSuccess(ArrayContent<RecordNote> data, String message) {
        // A reply that arrives after the user switches class is still stored under its own class's
        // key. A null response stores an empty list, so the key always ends up mapped.
        fragment.notesByKey.put(fragment.cacheKey(classInfo),
                data == null || data.getContent() == null ? new ArrayList<RecordNote>() : data.getContent());
        fragment.notifyDataSetChanged();
        fragment.updateEmptyView();
        fragment.setComplete();
    }

    @Override
    public void onFailure(String message) {
        // On failure the cache is left untouched and only the indicators and the tip change.
        fragment.setComplete();
        fragment.showTip(message);
    }
}
