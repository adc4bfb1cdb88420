/*
 * Click handler for one row's tick box in select mode: it flips that row's checked flag and keeps
 * the tapped view and the selection footer in step with it.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;

import cn.com.milalix.prpen.beans.ResourceInfo;

/**
 * Ticks or unticks a row in select mode and updates the selection footer.
 */
class ResourceCheckListener implements View.OnClickListener {
    final CategoryDetailFragment fragment;
    final ResourceInfo resourceInfo;

    ResourceCheckListener(CategoryDetailFragment fragment, ResourceInfo resourceInfo) {
        this.fragment = fragment;
        this.resourceInfo = resourceInfo;
    }

    @Override
    public void onClick(View v) {
        // The flag flips before the view and the footer are updated, so both see the new state.
        resourceInfo.setChecked(!resourceInfo.isChecked());
        v.setSelected(resourceInfo.isChecked());
        fragment.selectionPresenter.refreshFooter();
    }
}
