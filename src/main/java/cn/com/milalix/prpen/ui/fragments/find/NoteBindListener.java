package cn.com.milalix.prpen.ui.fragments.find;

import cn.com.milalix.prpen.beans.record.RecordNoteRefreshEvent;
import cn.com.milalix.prpen.http.ResponseListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Result of copying a class note's binding to the user's own note; 10086 makes the bound-notes
 * page drop its cached list.
 */
class NoteBindListener extends ResponseListener {

    final RecordNoteDetailFragment fragment;

    NoteBindListener(RecordNoteDetailFragment fragment) {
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
