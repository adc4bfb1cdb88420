/*
 * Each row of the category list gets its own instance bound to its ResourceInfo; a tap hands that
 * resource to the fragment's openResource.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;

import cn.com.milalix.prpen.beans.ResourceInfo;

/**
 * Opens the detail of a row of the category list.
 */
class ResourceClickListener implements View.OnClickListener {
    final CategoryDetailFragment fragment;
    final ResourceInfo resourceInfo;

    ResourceClickListener(CategoryDetailFragment fragment, ResourceInfo resourceInfo) {
        this.fragment = fragment;
        this.resourceInfo = resourceInfo;
    }

    @Override
    public void onClick(View v) {
        fragment.openResource(resourceInfo);
    }
}
