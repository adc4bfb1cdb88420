/*
 * Forwards a click to EditRecordActivity.doModifyClick; DebouncingOnClickListener drops a click
 * that comes too soon after the previous one.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditRecordClickListener extends DebouncingOnClickListener {
    final EditRecordActivity target;

    EditRecordClickListener(EditRecordActivity$$ViewBinder binder, EditRecordActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.doModifyClick();
    }
}
