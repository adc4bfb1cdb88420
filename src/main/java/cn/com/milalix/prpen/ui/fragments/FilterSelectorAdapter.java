/*
 * Adapter for the rows of the sort popup: each row shows an option's label and is marked selected
 * when that option is checked.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Rows of the sort popup: each label in the text view, the checked option shown selected.
 */
class FilterSelectorAdapter extends ArrayAdapter<FilterItem> {
    final CategoryDetailFragment fragment;
    private final int textId;

    FilterSelectorAdapter(CategoryDetailFragment fragment, Context context, int layout, int textId, FilterItem[] items) {
        super(context, layout, textId, items);
        this.fragment = fragment;
        this.textId = textId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView inflates the layout and sets text from toString, which FilterItem does not
        // override, so the label is written over it.
        View view = super.getView(position, convertView, parent);
        FilterItem item = getItem(position);
        TextView text = (TextView) view.findViewById(textId);
        text.setText(item.label);
        // The selected state lets the row layout's state lists show which option is checked.
        text.setSelected(item.checked);
        return view;
    }
}
