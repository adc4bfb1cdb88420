/*
 * Makes the tapped sort option the only checked entry of the fragment's sortOptions and records it
 * as the current sort. It then redraws the popup list, refreshes the shown sort state, reloads the
 * resources and closes the popup.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.support.v7.widget.ListPopupWindow;
import android.view.View;
import android.widget.AdapterView;

/**
 * Picks a sort option in the popup: it becomes the only checked one and the list reloads.
 */
class SortItemClickListener implements AdapterView.OnItemClickListener {
    final CategoryDetailFragment fragment;
    final FilterSelectorAdapter adapter;
    final ListPopupWindow popup;

    SortItemClickListener(CategoryDetailFragment fragment, FilterSelectorAdapter adapter, ListPopupWindow popup) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clearing every option first keeps exactly one checked. Position indexes sortOptions
        // directly, so the adapter must list the options in the same order.
        for (FilterItem item : fragment.sortOptions) {
            item.checked = false;
        }
        fragment.sortOptions[position].checked = true;
        fragment.selectedIndex = position;
        fragment.currentSort = fragment.sortOptions[position];
        adapter.notifyDataSetChanged();
        fragment.refreshCheckedSorts();
        fragment.reloadResources();
        popup.dismiss();
    }
}
