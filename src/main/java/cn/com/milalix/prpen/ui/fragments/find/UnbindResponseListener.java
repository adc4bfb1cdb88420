/*
 * Handles the result of the unbind request started by RecordNoteUnbindListener, reaching the
 * detail fragment through that listener. Both outcomes clear the unbinding flag, so the button
 * works again, and both dismiss the progress view. Success also posts a refresh event and finishes
 * the activity.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.text.TextUtils;

import cn.com.milalix.prpen.beans.record.RecordNoteRefreshEvent;
import cn.com.milalix.prpen.http.ResponseListener;

import org.greenrobot.eventbus.EventBus;

class UnbindResponseListener extends ResponseListener {

  final RecordNoteUnbindListener parent;

  UnbindResponseListener(RecordNoteUnbindListener parent) {
    this.parent = parent;
  }

  @Override
  public void onFailure(String message) {
    parent.fragment.unbinding = false;
    // A non-empty message is appended after a comma, e.g. "timeout" becomes the failure text plus
    // ", timeout". Null or empty appends nothing.
    String appendTip = !TextUtils.isEmpty(message) ? ", " + message : "";
    parent.fragment.showTip("清除失败" + appendTip);
    parent.fragment.dismissProgressView();
  }

  @Override
  public void onSuccess(Object response, String message) {
    parent.fragment.unbinding = false;
    parent.fragment.showTip("清除成功");
    parent.fragment.dismissProgressView();
    // The event carries this fragment's hashCode and is posted before the activity finishes.
    EventBus.getDefault().post(new RecordNoteRefreshEvent(parent.fragment.hashCode()));
    parent.fragment.getActivity().finish();
  }
}
