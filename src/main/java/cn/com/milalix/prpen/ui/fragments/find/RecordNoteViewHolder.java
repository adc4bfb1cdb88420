/*
 * Holds the name and index text views of one note grid cell; RecordNotePageFragment inflates it
 * from record_note_item and fills both in setViewHolder.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.yudian.readcloud.R;

class RecordNoteViewHolder extends RecyclerFragment.ItemViewHolder {
    @Bind(R.id.record_note_item_name) TextView name;
    @Bind(R.id.record_note_item_index) TextView index;
    public RecordNoteViewHolder(View layoutView) {
        super(layoutView);
    }
}
