/*
 * Drives the horizontal filter tab row from the fragment's displayedAges list and its selectedAge
 * field. Binding marks the selected tab and gives each tab a click that calls select. select
 * updates the fragment's age range and category code, redraws the tabs and asks for a reload.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.yudian.readcloud.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The horizontal filter tabs of the category list. A tap selects the tab, takes the age range from
 * the digits of its label (none: 0 to 99) and its category code, and reloads the list.
 */
class FilterTabAdapter extends RecyclerView.Adapter<FilterViewHolder> {
    final CategoryDetailFragment fragment;

    FilterTabAdapter(CategoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return fragment.displayedAges.size();
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_detail_filter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        final FilterItem item = fragment.displayedAges.get(position);
        holder.filterText.setText(item.label);
        // Tabs are matched by identity, not by label, so two tabs with equal labels are still told
        // apart.
        holder.filterText.setSelected(item == fragment.selectedAge);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(item);
            }
        });
    }

    void select(FilterItem item) {
        fragment.selectedAge = item;
        List<Integer> numbers = new ArrayList<>();
        // Appending "+" to the fragment's digit pattern lets each match take a run of digits, so
        // with a digit pattern a label of "3-6" gives [3, 6], a label of "5" gives 5 to 5, and a
        // label with no digits gives 0 to 99.
        Matcher matcher = Pattern.compile(fragment.digitPattern.pattern() + "+").matcher(item.label);
        while (matcher.find()) {
            numbers.add(Integer.parseInt(matcher.group()));
        }
        fragment.ageFrom = numbers.isEmpty() ? 0 : numbers.get(0);
        fragment.ageTo = numbers.isEmpty() ? 99 : numbers.get(numbers.size() - 1);
        fragment.categoryCode = item.categoryCode;
        // The redraw clears the highlight from the previously selected tab; the reload runs only
        // after all three fields are set.
        notifyDataSetChanged();
        fragment.reloadResources();
    }
}
