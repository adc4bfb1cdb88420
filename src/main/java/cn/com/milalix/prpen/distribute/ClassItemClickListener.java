/*
 * Click handler for one class picker row: it marks its fixed position as selected and rebinds
 * every row with a payload, so only the check boxes refresh.
 */
package cn.com.milalix.prpen.distribute;

import android.view.View;

class ClassItemClickListener implements View.OnClickListener {
    final ClassPickAdapter adapter;
    final int position;

    ClassItemClickListener(ClassPickAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedIndex = position;
        adapter.notifyItemRangeChanged(0
                , adapter.getItemCount()
                , Integer.valueOf(1));
    }
}
