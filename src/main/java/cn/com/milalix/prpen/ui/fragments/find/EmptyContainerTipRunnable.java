package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import cn.com.milalix.prpen.distribute.CommonUtil;
import cn.com.yudian.readcloud.R;

/**
 * The logged-out state: the login hint in the empty container, with the line and tag bar hidden
 * as EmptyTipRunnable does.
 */
class EmptyContainerTipRunnable implements Runnable {

    final RecordNoteMessageHandler handler;

    EmptyContainerTipRunnable(RecordNoteMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        RecordNoteFragment fragment = handler.fragment;
        CommonUtil.showEmptyView(fragment.mEmptyContainer, fragment.mEmptyContainer.getContext().getString(R.string.no_login_hint));
        fragment.mRecordNoteLine.setVisibility(View.GONE);
        fragment.mRecordTagContainer.setVisibility(2 != fragment.from ? View.INVISIBLE : View.GONE);
    }
}
