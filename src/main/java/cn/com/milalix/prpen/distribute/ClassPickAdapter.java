/*
 * RecyclerView adapter for the single-choice class list inside the picker dialog. selectedIndex
 * holds the chosen row and starts at the first one, which is the own-use entry that
 * ClassListResponseListener puts first. ClassItemClickListener changes the index and triggers a
 * payload rebind that redraws only the check boxes. ClassPickListener reads the result through
 * getSelectedClass.
 */
package cn.com.milalix.prpen.distribute;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.com.milalix.prpen.beans.classes.ClassInfo;
import cn.com.yudian.readcloud.R;

import java.util.ArrayList;
import java.util.List;

class ClassPickAdapter extends RecyclerView.Adapter<ClassViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list, so the adapter works on
     * that same list rather than a copy.
     */
    List<ClassInfo> classes = new ArrayList<>();
    int selectedIndex = 0;

    public ClassPickAdapter(List<ClassInfo> classes) {
        this.classes = classes;
    }

    public ClassInfo getSelectedClass() {
        // Needs a non-empty list, since get(0) on an empty list throws.
        return classes.get(selectedIndex);
    }

    /**
     * The index argument is the view type; every row uses the same layout.
     */
    public ClassViewHolder createItemHolder(ViewGroup parent, int index) {
        return new ClassViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dialog_class, parent, false));
    }

    public void bindItem(ClassViewHolder holder, int index) {
        ClassInfo info = classes.get(index);
        holder.nameView.setText(info.getName());
        holder.checkBox.setChecked(index == selectedIndex);
        holder.checkBox.setSelected(index == selectedIndex);
        // A new listener is created on each bind so it captures the index the row was last bound
        // to, even after the holder is recycled.
        holder.itemView.setOnClickListener(new ClassItemClickListener(this, index));
    }

    // With a payload only the check state is refreshed
    public void bindItemPartial(ClassViewHolder holder, int index, List<Object> payloads) {
        if (!payloads.isEmpty()) {
            holder.checkBox.setChecked(index == selectedIndex);
            holder.checkBox.setSelected(index == selectedIndex);
        } else {
            bindItem(holder, index);
        }
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }

    @Override
    public void onBindViewHolder(ClassViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public void onBindViewHolder(ClassViewHolder holder, int position, List<Object> payloads) {
        bindItemPartial(holder, position, payloads);
    }

    @Override
    public ClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }
}
