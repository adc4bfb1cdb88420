/*
 * Handles the server reply to a bind request sent by ConfirmBindListener, reaching the presenter,
 * fragment and fetched notes through that listener. On failure it shows the error message and ends
 * the loading state. On success it copies each selected item's id and name onto the matching
 * record note, then clears the selection and footer. It then refreshes the list, ends the loading
 * state, sets the activity result and posts a refresh event.
 */
package cn.com.milalix.prpen.distribute;

import android.util.Log;

import org.greenrobot.eventbus.EventBus;

import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.beans.record.RecordNote;
import cn.com.milalix.prpen.beans.record.RecordNoteDistributeData;
import cn.com.milalix.prpen.beans.record.RecordNoteRefreshEvent;
import cn.com.milalix.prpen.http.ResponseListener;

class BindResponseListener extends ResponseListener {
    final ConfirmBindListener confirmListener;

    BindResponseListener(ConfirmBindListener l) {
        this.confirmListener = l;
    }

    @Override
    public void onFailure(String msg) {
        Log.d("RecordNoteSearch", "绑定失败");
        confirmListener.presenter.fragment.showTip("录音贴绑定失败！" + msg);
        confirmListener.presenter.fragment.getDelegate().setComplete();
        confirmListener.presenter.fragment.getDelegate().dismissProgressView();
    }

    @Override
    public void onSuccess(Object obj, String msg) {
        Log.d("RecordNoteSearch", "绑定成功");
        // Pairs replaceData and notes by index, so notes must hold at least as many entries as
        // replaceData; RecordNotesResponseListener opens the confirm dialog only when the fetched
        // list is not shorter.
        for (int i = 0; i < confirmListener.presenter.replaceData.size(); ++i) {
            ((RecordNote) confirmListener.notes.get(i)).setBindResourceId(
                    ((RecordNoteDistributeData) confirmListener.presenter.replaceData.get(i)).mRecordNoteId);
            ((RecordNote) confirmListener.notes.get(i)).setBindResourceName(
                    ((RecordNoteDistributeData) confirmListener.presenter.replaceData.get(i)).mRecordName);
        }
        confirmListener.presenter.deselectAll();
        confirmListener.presenter.removeFooterView();
        confirmListener.presenter.fragment.showTip("录音贴绑定成功！");
        confirmListener.presenter.fragment.notifyDataSetChanged();
        confirmListener.presenter.fragment.getDelegate().setComplete();
        confirmListener.presenter.fragment.getDelegate().dismissProgressView();
        // recordPage is the value readArguments took from RECORD_NOTE_PAGE, or 0 when that entry
        // was absent.
        AppState.getInstance().setSelectionWithExtra(4,
                true, confirmListener.presenter.recordPage);
        confirmListener.presenter.fragment.getActivity().setResult(101);
        EventBus.getDefault().post(new RecordNoteRefreshEvent(confirmListener.presenter.fragment.hashCode()));
    }
}
