/*
 * Opens the detail page of one resource row when its name is tapped, using the resource id of the
 * ResourceNote captured when the row was bound.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import cn.com.milalix.prpen.beans.record.ResourceNote;
import cn.com.milalix.prpen.ui.activitys.DetailActivity;

class NoteNameClickListener implements View.OnClickListener {

    final RecordNoteBindFragment fragment;
    final ResourceNote res;

    NoteNameClickListener(RecordNoteBindFragment fragment, ResourceNote res) {
        this.fragment = fragment;
        this.res = res;
    }

    @Override
    public void onClick(View v) {
        DetailActivity.launchResourceWithThumbnail(fragment.getActivity(), res.getResourceId());
    }
}
