/*
 * Forwards a click on FeedbackActivity's commit view to submitFeedback through a debouncing
 * listener. The binder argument is not kept.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackCommitClickListener extends DebouncingOnClickListener {
    final FeedbackActivity target;

    FeedbackCommitClickListener(FeedbackActivity$$ViewBinder binder, FeedbackActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.submitFeedback();
    }
}
