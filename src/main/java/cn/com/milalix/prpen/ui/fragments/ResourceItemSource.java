package cn.com.milalix.prpen.ui.fragments;

import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.distribute.ItemSource;

import java.util.List;

/**
 * Hands the category list's rows to the selection footer; its download button asks for a pen.
 */
class ResourceItemSource extends ItemSource<ResourceInfo> {
    final CategoryDetailFragment fragment;

    ResourceItemSource(CategoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public List<ResourceInfo> getItems() {
        return fragment.resources;
    }

    @Override
    public void onDataRefresh() {
        fragment.chooseTerminal();
    }
}
