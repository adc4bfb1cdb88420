/*
 * Forwards a click and its view to AuditionActivity.onPlayClick; DebouncingOnClickListener drops a
 * click that comes too soon after the previous one.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlayClickListener extends DebouncingOnClickListener {
    final AuditionActivity target;

    PlayClickListener(AuditionActivity$$ViewBinder binder, AuditionActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onPlayClick(v);
    }
}
