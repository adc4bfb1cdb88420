package cn.com.milalix.prpen.ui.fragments;

import android.content.DialogInterface;

/**
 * The pen chosen in the dialog receives the checked resources.
 */
class TerminalPickListener implements DialogInterface.OnClickListener {
    final CategoryDetailFragment fragment;

    TerminalPickListener(CategoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.downloadToTerminal(fragment.terminals.get(which).getId());
    }
}
