/*
 * Posted by RecordNoteMessageHandler after message 2 to put a tip in the fragment's empty
 * container, with the text chosen by the fragment's from value, then hide the note line and the
 * tag container.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import cn.com.milalix.prpen.distribute.CommonUtil;

class EmptyTipRunnable implements Runnable {

  final RecordNoteMessageHandler handler;

  EmptyTipRunnable(RecordNoteMessageHandler handler) {
    this.handler = handler;
  }

  @Override
  public void run() {
    // A from value other than 1, 2 or 3 shows no tip, but the views below are still hidden.
    if (handler.fragment.from == 2) {
      CommonUtil.showEmptyView(handler.fragment.mEmptyContainer, "没有找到相应的录音贴");
    } else if (handler.fragment.from == 1) {
      CommonUtil.showEmptyView(handler.fragment.mEmptyContainer, "您没有任何录音贴");
    } else if (handler.fragment.from == 3) {
      CommonUtil.showEmptyView(handler.fragment.mEmptyContainer, "这个班级还没有分配过录音贴哦");
    }
    handler.fragment.mRecordNoteLine.setVisibility(View.GONE);
    // From 2 removes the tag container from layout; any other value keeps its space but hides it.
    handler.fragment.mRecordTagContainer.setVisibility(2 != handler.fragment.from ? View.INVISIBLE : View.GONE);
  }
}
