/*
 * Grid item holder for one record note, with text views for the bound resource name and the note's
 * alias, which setViewHolder fills.
 */
package cn.com.milalix.prpen.ui.fragments.recordnote;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.yudian.readcloud.R;

class BoundRecordNoteCoreFragment$RecordNoteViewHolder extends RecyclerFragment.ItemViewHolder {
  @Bind(R.id.record_note_item_name) TextView name;

  @Bind(R.id.record_note_item_index) TextView index;

  public BoundRecordNoteCoreFragment$RecordNoteViewHolder(View rootView) {
    super(rootView);
  }
}
