package cn.com.milalix.prpen.ui.fragments.common.search;

import android.view.View;

/**
 * The back arrow of the find search page.
 */
class PageCloseClickListener implements View.OnClickListener {
    final FindCoreSearch target;

    PageCloseClickListener(FindCoreSearch$$ViewBinder binder, FindCoreSearch target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onPageClose();
    }
}
