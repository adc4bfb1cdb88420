/*
 * Forwards a click to Mp3RecordActivity.doSaveClick; DebouncingOnClickListener drops a click that
 * comes too soon after the previous one.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Mp3SaveClickListener extends DebouncingOnClickListener {
    final Mp3RecordActivity target;

    Mp3SaveClickListener(Mp3RecordActivity$$ViewBinder binder, Mp3RecordActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.doSaveClick();
    }
}
