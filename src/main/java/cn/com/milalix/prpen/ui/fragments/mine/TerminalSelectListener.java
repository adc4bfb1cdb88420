package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.listener.LoginItemClickListener;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;

/**
 * Try to change terminal when user select the item
 */
class TerminalSelectListener extends LoginItemClickListener {

    final MineFragment fragment;

    TerminalSelectListener(MineFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * User select one terminal from list
     * Make sure it is not null, at last switch
     * to it and refresh the terminal data
     *
     * @param position  terminal position in list
     */
    @Override
    public void onLoggedInItemClick(int position) {
        // The popup closes before the lookup, so it closes even when the chosen entry is null.
        fragment.dismissTerminalPopup();
        // The position indexes the manager's current list, so that list must not have changed
        // since the popup showed it.
        TerminalInfo info = PrpenApplication.getInstance()
                .terminalManager.getTerminals().get(position);
        if (info != null) {
            fragment.showProgressView();
            PrpenApplication.getInstance()
                    .terminalManager.switchTerminal(info.getId());
            // The refresh runs after the switch, so it works on the newly selected terminal.
            fragment.refreshTerminalData();
        }

    }
}
