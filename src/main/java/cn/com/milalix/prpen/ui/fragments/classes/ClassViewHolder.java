/*
 * Row holder for ClassListFragment that looks up the class name and view-notes text views once per
 * inflated item_class layout, so setViewHolder can rebind them without new lookups.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.view.View;
import android.widget.TextView;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.yudian.readcloud.R;

class ClassViewHolder extends RecyclerFragment.ItemViewHolder {

    final ClassListFragment fragment;
    TextView nameText, notesText;

    public ClassViewHolder(ClassListFragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
        nameText = (TextView) itemView.findViewById(R.id.class_name);
        notesText = (TextView) itemView.findViewById(R.id.class_view_notes);
    }

}
