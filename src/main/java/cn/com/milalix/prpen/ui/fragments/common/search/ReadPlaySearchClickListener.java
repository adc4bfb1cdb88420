package cn.com.milalix.prpen.ui.fragments.common.search;

import android.view.View;

/**
 * The search button of the read and play search page.
 */
class ReadPlaySearchClickListener implements View.OnClickListener {
    final ReadPlayCoreSearchFragment target;

    ReadPlaySearchClickListener(ReadPlayCoreSearchFragment$$ViewBinder binder, ReadPlayCoreSearchFragment target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onSearchClicked();
    }
}
