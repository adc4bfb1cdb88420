/*
 * Selects this listener's tab by calling selectFilter on the adapter's fragment. It passes the
 * tab's filter, the position captured when the listener was made, and false.
 */
package cn.com.milalix.prpen.ui.fragments.recordnote;

import android.view.View;

class FilterTabClickListener implements View.OnClickListener {

    final FilterTabAdapter adapter;
    final ClassFilter filter;
    final int position;

    FilterTabClickListener(FilterTabAdapter adapter, ClassFilter filter, int position) {
        this.adapter = adapter;
        this.filter = filter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.selectFilter(filter, position, false);
    }
}
