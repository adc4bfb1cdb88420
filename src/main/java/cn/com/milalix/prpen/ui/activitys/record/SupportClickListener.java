/*
 * Forwards a like click to AuditionActivity.onFavoriteOrSupportClick as a TextView; the favorite
 * button shares that method, so the activity tells the two apart by the view.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

class SupportClickListener extends DebouncingOnClickListener {
    final AuditionActivity target;
    final ButterKnife.Finder finder;

    SupportClickListener(AuditionActivity$$ViewBinder binder, AuditionActivity target, ButterKnife.Finder finder) {
        this.target = target;
        this.finder = finder;
    }

    @Override
    public void doClick(View v) {
        target.onFavoriteOrSupportClick(finder.<TextView>castParam(v, "doClick", 0, "doUserClick", 0));
    }
}
