package cn.com.milalix.prpen.ui.fragments.find;

import cn.com.milalix.prpen.base.BaseFragment;
import cn.com.milalix.prpen.beans.record.RecordNoteRefreshEvent;
import cn.com.milalix.prpen.http.ResponseListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Result of copying class notes' bindings to the user's own notes (one from its detail, or all of a
 * class); 10086 makes the bound-notes page drop its cached list.
 */
public class NoteBindListener extends ResponseListener {

    final BaseFragment fragment;

    public NoteBindListener(BaseFragment fragment) {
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
