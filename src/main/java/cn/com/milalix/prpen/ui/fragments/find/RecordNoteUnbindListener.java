/*
 * Click handler that starts unbinding the detail fragment's record note from its class. The
 * unbinding flag makes taps during a pending request send nothing more until
 * UnbindResponseListener clears it.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import cn.com.milalix.prpen.http.biz.RecordManager;

class RecordNoteUnbindListener implements View.OnClickListener{

  final RecordNoteDetailFragment fragment;

  RecordNoteUnbindListener(RecordNoteDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    if(!fragment.unbinding){
      fragment.unbinding = true;
      fragment.showProgressView();
      RecordManager.unBindRecordNote(new UnbindResponseListener(this),
          fragment.recordNote.getId(), fragment.classId);
    }
  }
}
