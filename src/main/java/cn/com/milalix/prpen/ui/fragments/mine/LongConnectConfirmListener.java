/*
 * Confirm button of the long-connection dialog: asks the fragment to close the long connection.
 * Unlike the cancel path, the switch is not restored here.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.content.DialogInterface;

class LongConnectConfirmListener implements DialogInterface.OnClickListener {

    final TerminalDetailFragment fragment;

    LongConnectConfirmListener(TerminalDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        fragment.closeLongConnect();
    }
}
