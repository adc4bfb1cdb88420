package cn.com.milalix.prpen.ui.fragments.mine;

import android.content.DialogInterface;

/**
 * The switch was already turned off by the tap; keeping the connection turns it back on.
 */
class LongConnectCancelListener implements DialogInterface.OnClickListener {

    final TerminalDetailFragment fragment;

    LongConnectCancelListener(TerminalDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        fragment.mScLongConnect.setChecked(true);
        dialog.dismiss();
    }
}
