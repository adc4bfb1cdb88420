/*
 * Holds the views of one class row shown by the class search screen, keeping the owning
 * SearchClassesFragment; the constructor looks up three labels in the row view, shows the
 * join-method label and hides the view-notes label.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.view.View;
import android.widget.TextView;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.yudian.readcloud.R;

class SearchClassViewHolder extends RecyclerFragment.ItemViewHolder
{
    final SearchClassesFragment fragment;
    TextView className;
    TextView joinMethod;
    TextView viewNotes;

    public SearchClassViewHolder(SearchClassesFragment fragment, View view)
    {
        super(view);
        this.fragment = fragment;
        className = (TextView) view.findViewById(R.id.class_name);
        joinMethod = (TextView) view.findViewById(R.id.class_join_method);
        viewNotes = (TextView) view.findViewById(R.id.class_view_notes);
        joinMethod.setVisibility(View.VISIBLE);
        viewNotes.setVisibility(View.GONE);
    }
}
