package cn.com.milalix.prpen.ui.fragments.common.search;

import android.view.View;

/**
 * The search button: of a result list's own header, or of the find search page.
 */
class SearchClickListener implements View.OnClickListener {
    final BaseResultFragment fragment;
    final FindCoreSearch target;

    SearchClickListener(BaseResultFragment fragment) {
        this.fragment = fragment;
        this.target = null;
    }

    SearchClickListener(FindCoreSearch$$ViewBinder binder, FindCoreSearch target) {
        this.fragment = null;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        if (target != null) {
            target.onSearchClicked();
        } else {
            fragment.search();
        }
    }
}
