package cn.com.milalix.prpen.ui.fragments.recordnote;

import cn.com.milalix.prpen.beans.record.RecordNoteRefreshEvent;
import cn.com.milalix.prpen.http.ResponseListener;

import org.greenrobot.eventbus.EventBus;

class CopyNotesCallback extends ResponseListener {

    final BoundRecordNoteCoreFragment fragment;

    CopyNotesCallback(BoundRecordNoteCoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data, String message) {
        fragment.dismissProgressView();
        fragment.showTip("收录成功");
        EventBus.getDefault().post(new RecordNoteRefreshEvent(10086));
    }

    @Override
    public void onFailure(String message) {
        fragment.dismissProgressView();
        fragment.showTip(message);
    }
}
