/*
 * Stores the user's pens from the server in CategoryDetailFragment.terminals, where
 * TerminalPickListener picks one by its dialog position.
 */
package cn.com.milalix.prpen.ui.fragments;

import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.http.ResponseListener;

import java.util.List;

/**
 * Keeps the user's pens for the download choice.
 */
class TerminalListListener extends ResponseListener<List<TerminalInfo>> {
    final CategoryDetailFragment fragment;

    TerminalListListener(CategoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<TerminalInfo> data, String message) {
        // A null body leaves the earlier list in place.
        if (data != null) {
            fragment.terminals = data;
        }
    }
}
