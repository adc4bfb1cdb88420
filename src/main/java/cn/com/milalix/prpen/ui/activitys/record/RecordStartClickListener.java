/*
 * Forwards a click to RecordActivity.doStartClick; DebouncingOnClickListener drops a click that
 * comes too soon after the previous one.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecordStartClickListener extends DebouncingOnClickListener {
    final RecordActivity target;

    RecordStartClickListener(RecordActivity$$ViewBinder binder, RecordActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.doStartClick();
    }
}
