package cn.com.milalix.prpen.ui.fragments;

import android.view.View;

/**
 * Enters or leaves select mode; leaving it clears the selection and its footer.
 */
class MoreCheckListener implements View.OnClickListener {
    final CategoryDetailFragment fragment;

    MoreCheckListener(CategoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectMode = !fragment.selectMode;
        v.setSelected(fragment.selectMode);
        if (!fragment.selectMode) {
            fragment.selectionPresenter.deselectAll();
            fragment.selectionPresenter.removeFooterView();
        }
        fragment.notifyDataSetChanged();
    }
}
