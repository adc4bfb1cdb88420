/*
 * Passes a debounced tap to the guide screen, which moves on to login. Further taps that follow in
 * quick succession are dropped, so login is triggered once per tap.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuideNextClickListener extends DebouncingOnClickListener {
    final GuideActivity target;

    GuideNextClickListener(GuideActivity$$ViewBinder binder, GuideActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.goToLogin();
    }
}
