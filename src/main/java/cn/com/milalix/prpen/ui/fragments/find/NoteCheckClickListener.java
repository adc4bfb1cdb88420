/*
 * Serves both as the tap handler on one resource row and as the listener for the bind request that
 * tap starts, so the same object carries the row from click to result. A successful reply updates
 * that row in place, then tells the hosting activity and any other pages listening on the
 * EventBus.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.beans.record.NodeBindData;
import cn.com.milalix.prpen.beans.record.RecordNoteRefreshEvent;
import cn.com.milalix.prpen.beans.record.ResourceNote;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.RecordManager;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds the tapped resource to the page's note, then marks it checked and tells the note's pages
 * to reload (result 101, AppState 4 with the note's page).
 */
class NoteCheckClickListener extends ResponseListener implements View.OnClickListener {

    /**
     * The page whose noteOid, notePage and adapter are used for the bind and the refresh.
     */
    final RecordNoteBindFragment fragment;
    /**
     * The row's resource, the same instance the adapter draws, so setting its flag below changes
     * what the row shows.
     */
    final ResourceNote res;
    final long userId;
    final long terminalId;

    NoteCheckClickListener(RecordNoteBindFragment fragment, ResourceNote res, long userId, long terminalId) {
        this.fragment = fragment;
        this.res = res;
        this.userId = userId;
        this.terminalId = terminalId;
    }

    @Override
    public void onClick(View v) {
        fragment.showProgressView();
        // Passing this as the listener routes the reply to onSuccess or onFailure below. The
        // request body is a one-element list pairing the page's noteOid with this resource, with
        // the last NodeBindData argument passed as -1L.
        RecordManager.addNoteResourceBind(this, Collections.singletonList(
                new NodeBindData(fragment.noteOid, res.getResourceId(), userId, -1L)), terminalId);
    }

    @Override
    public void onSuccess(Object data, String message) {
        fragment.dismissProgressView();
        // Sets the flag on the shared ResourceNote, so notifyDataSetChanged on the next line
        // redraws this row as checked without reloading the list.
        res.isChecked = true;
        fragment.notifyDataSetChanged();
        AppState.getInstance().setSelectionWithExtra(4, true, fragment.notePage);
        fragment.getActivity().setResult(101);
        // The event is tagged with this fragment's hashCode rather than a fixed code.
        EventBus.getDefault().post(new RecordNoteRefreshEvent(fragment.hashCode()));
        fragment.showTip("录音贴绑定成功！");
    }

    @Override
    public void onFailure(String message) {
        fragment.dismissProgressView();
        // On failure the server's message is appended to the tip, and the row stays unchecked.
        fragment.showTip("录音贴绑定失败！" + message);
    }
}
