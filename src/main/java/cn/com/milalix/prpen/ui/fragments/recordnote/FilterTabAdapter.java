/*
 * Adapter for the header row of class filter tabs, reading the fragment's filters and current
 * selection. Each tab shows its title and is highlighted when it is the selected filter, or when
 * it is at position 0 and nothing is selected. It shows a lock icon when its class has mIsOwner
 * false. It also gets a click listener carrying the filter and position.
 */
package cn.com.milalix.prpen.ui.fragments.recordnote;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.com.milalix.prpen.ui.fragments.FilterViewHolder;
import cn.com.yudian.readcloud.R;

class FilterTabAdapter extends RecyclerView.Adapter {

    final BoundRecordNoteCoreFragment fragment;

    FilterTabAdapter(BoundRecordNoteCoreFragment fragment) {
        this.fragment = fragment;
    }

    private void updateSelectionStyle(RecyclerView.ViewHolder holder, int position, ClassFilter filter) {
        // Selection is compared by reference. Selected tabs get size 16 fake-bold text, the others
        // size 14 regular text.
        if ((fragment.selectedFilter == null && position == 0) || fragment.selectedFilter == filter) {
            ((FilterViewHolder) holder).filterText.setSelected(true);
            ((FilterViewHolder) holder).filterText.setTextSize(16);
            ((FilterViewHolder) holder).filterText.getPaint().setFakeBoldText(true);
        } else {
            ((FilterViewHolder) holder).filterText.setSelected(false);
            ((FilterViewHolder) holder).filterText.setTextSize(14);
            ((FilterViewHolder) holder).filterText.getPaint().setFakeBoldText(false);
        }
    }

    @Override
    public int getItemCount() {
        return fragment.filters.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 每个位置各作为一种类型
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound.
        if (holder instanceof FilterViewHolder) {
            final ClassFilter filter = fragment.filters.get(position);
            ((FilterViewHolder) holder).filterText.setText(filter.title);
            updateSelectionStyle(holder, position, filter);
            // A new listener is created on each bind so it carries this tab's current filter and
            // position.
            holder.itemView.setOnClickListener(new FilterTabClickListener(this, filter, position));
            // A null class, meaning the all-notes filter, or an owned class clears any lock icon
            // left from an earlier bind.
            if (filter.classInfo == null || filter.classInfo.mIsOwner) {
                ((FilterViewHolder) holder).filterText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {// 对于非自己创建的班级,显示一个锁图标
                ((FilterViewHolder) holder).filterText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lock, 0, 0, 0);
            }
            // Layout is requested because the text size and icon may have changed the tab's width.
            holder.itemView.requestLayout();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.category_detail_filter_item, parent, false));
    }
}
