/*
 * Forwards a click to BoundRecordNoteCoreFragment.copyNotesToMine, with Butter Knife's debounce
 * against repeated clicks. The binder argument is not stored.
 */
package cn.com.milalix.prpen.ui.fragments.recordnote;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CopyNotesToMineClickListener extends DebouncingOnClickListener {

    final BoundRecordNoteCoreFragment target;

    CopyNotesToMineClickListener(BoundRecordNoteCoreFragment$$ViewBinder binder, BoundRecordNoteCoreFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.copyNotesToMine();
    }
}
