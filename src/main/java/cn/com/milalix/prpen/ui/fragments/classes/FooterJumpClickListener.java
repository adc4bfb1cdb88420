/*
 * Sends a click on the list footer to ClassListFragment.onAddClick; the clicked view is ignored.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.view.View;

class FooterJumpClickListener implements View.OnClickListener {

    final ClassListFragment fragment;

    FooterJumpClickListener(ClassListFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View v) {
        fragment.onAddClick();
    }
}
