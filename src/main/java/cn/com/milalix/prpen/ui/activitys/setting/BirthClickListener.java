/*
 * Routes a debounced tap on the birth date row to BabyEditActivity's onBirthClick handler.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BirthClickListener extends DebouncingOnClickListener {
    final BabyEditActivity target;

    BirthClickListener(BabyEditActivity$$ViewBinder binder, BabyEditActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onBirthClick();
    }
}
