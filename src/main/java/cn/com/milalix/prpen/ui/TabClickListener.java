/*
 * Moves MainActivity's pager to the page whose index the clicked tab view carries as an Integer
 * tag.
 */
package cn.com.milalix.prpen.ui;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final MainActivity activity;

    TabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mMainPager.setCurrentItem((Integer) v.getTag());
    }
}
