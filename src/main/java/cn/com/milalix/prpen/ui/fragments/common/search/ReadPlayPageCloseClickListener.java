package cn.com.milalix.prpen.ui.fragments.common.search;

import android.view.View;

/**
 * The back arrow of the read and play search page.
 */
class ReadPlayPageCloseClickListener implements View.OnClickListener {
    final ReadPlayCoreSearchFragment target;

    ReadPlayPageCloseClickListener(ReadPlayCoreSearchFragment$$ViewBinder binder, ReadPlayCoreSearchFragment target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onPageClose();
    }
}
