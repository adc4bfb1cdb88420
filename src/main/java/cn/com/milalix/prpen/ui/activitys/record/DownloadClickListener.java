/*
 * Forwards a click to AuditionActivity.onDownloadClick, passing the clicked view as a TextView;
 * DebouncingOnClickListener drops too-quick repeat clicks.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

class DownloadClickListener extends DebouncingOnClickListener {
    final AuditionActivity target;
    final ButterKnife.Finder finder;

    DownloadClickListener(AuditionActivity$$ViewBinder binder, AuditionActivity target, ButterKnife.Finder finder) {
        this.target = target;
        this.finder = finder;
    }

    @Override
    public void doClick(View v) {
        // castParam casts the view; the method names and indexes only serve to describe a failed
        // cast.
        target.onDownloadClick(finder.<TextView>castParam(v, "doClick", 0, "doDownloadClick", 0));
    }
}
