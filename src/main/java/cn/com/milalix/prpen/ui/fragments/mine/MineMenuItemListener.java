/*
 * Routes clicks on MineFragment's popup menu to the matching action. Most items call back into the
 * fragment. The resource-manager and pen-binding items start activities using the fragment's host
 * activity.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.ui.activitys.ResourceManagerActivity;
import cn.com.milalix.prpen.ui.activitys.mine.AddPenActivity;
import cn.com.yudian.readcloud.R;

class MineMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final MineFragment fragment;
    MineMenuItemListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Item ids that match no case fall through with no action.
        switch (menuItem.getItemId()) {
            case R.id.menu_pen_usage:
                fragment.openTerminalUsage();
                break;
            case R.id.menu_message_record:
                fragment.openMessageRecord();
                break;
            case R.id.menu_src_manager:
                // Without a current terminal, the resource-manager item does nothing and shows no
                // tip. The terminal is read twice, so it must stay set between the check and the
                // start call.
                if (PrpenApplication.getInstance().terminalManager.getCurrentTerminal() != null)
                    ResourceManagerActivity.start(fragment.getActivity(), PrpenApplication.getInstance().terminalManager
                            .getCurrentTerminal().getId());
                break;
            case R.id.menu_pen_bind:
                // The action string tells AddPenActivity which mode to open in.
                AddPenActivity.startWithAction(fragment.getActivity(), "action_show_config_tip");
                break;
            case R.id.menu_pen_switch:
                // Switching pens opens the pen chooser.
                fragment.chooseTerminal();
                break;
        }
        // Returns true for every item, including unmatched ids, so PopupMenu treats each click as
        // handled.
        return true;
    }
}
