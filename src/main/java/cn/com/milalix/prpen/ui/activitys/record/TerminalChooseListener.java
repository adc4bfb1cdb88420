/*
 * Maps a pick in the pen dialog to a pen and downloads the audition to it, passing on the button
 * so its state can change.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.content.DialogInterface;
import android.widget.TextView;

class TerminalChooseListener implements DialogInterface.OnClickListener {

    final AuditionActivity activity;
    final TextView view;

    TerminalChooseListener(AuditionActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which indexes activity.terminals, so the dialog items must be in the same order as that
        // list.
        activity.downloadToTerminal(activity.terminals.get(which).getId(), view);
    }
}
