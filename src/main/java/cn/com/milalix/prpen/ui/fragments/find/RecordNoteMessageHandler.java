/*
 * Switches the record note fragment's views between the empty state and the paged content when a
 * message arrives. It reads noteCount and from on the owning fragment, so both must be set before
 * message 1 is sent.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Message 1 chooses between the empty state and paged content by noteCount. Messages 2 and 3 show
 * the empty container with a tip.
 */
class RecordNoteMessageHandler extends Handler {

  final RecordNoteFragment fragment;

  RecordNoteMessageHandler(RecordNoteFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void handleMessage(Message msg) {
    if (msg.what == 1) {
      if (fragment.noteCount <= 0) {
        fragment.mEmptyContainer.setVisibility(View.VISIBLE);
        fragment.mRecordNoteLine.setVisibility(View.GONE);
        fragment.mViewPager.setVisibility(View.INVISIBLE);
        // The tag container keeps its space here unless from is 2.
        fragment.mRecordTagContainer.setVisibility(2 == fragment.from ? View.GONE : View.INVISIBLE);
      } else {
        fragment.mEmptyContainer.setVisibility(View.GONE);
        fragment.mRecordNoteLine.setVisibility(View.VISIBLE);
        fragment.mViewPager.setVisibility(View.VISIBLE);
        // Tags show only when from is neither 2 nor 3, e.g. from 1 with notes shows them and from
        // 3 does not.
        fragment.mRecordTagContainer.setVisibility(2 != fragment.from && 3 != fragment.from ? View.VISIBLE : View.GONE);
        // Page ranges are rebuilt first, then the pager is set up, then the adapter is told to
        // redraw, all from the fragment's current state.
        fragment.buildPageRanges();
        fragment.setupViewPager();
        fragment.pagerAdapter.notifyDataSetChanged();
      }
    } else if (msg.what == 2) {
      fragment.mRecordTagContainer.setVisibility(View.GONE);
      fragment.mEmptyContainer.setVisibility(View.VISIBLE);
      // The tip is posted to the container's queue, so it runs after this visibility change.
      // Message 3 leaves the tag container as it is and uses a different tip runnable.
      fragment.mEmptyContainer.post(new EmptyTipRunnable(this));
    } else if (msg.what == 3) {
      fragment.mEmptyContainer.setVisibility(View.VISIBLE);
      fragment.mEmptyContainer.post(new EmptyContainerTipRunnable(this));
    }
  }
}
