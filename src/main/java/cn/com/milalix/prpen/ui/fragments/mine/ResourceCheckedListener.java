/*
 * Keeps the fragment's selection in step with each resource checkbox.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.widget.CompoundButton;

import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;

/**
 * The box's tag is its resource; checking it adds the resource to the selection.
 */
class ResourceCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final ResourceManagerFragment fragment;

    ResourceCheckedListener(ResourceManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onCheckedChanged(CompoundButton button, boolean checked) {
        TerminalResourceInfo info = (TerminalResourceInfo) button.getTag();
        // The item's own flag is updated so the checked state survives when the row is rebound.
        info.setChecked(checked);
        // Removing before adding means a repeated check event leaves one entry (by the
        // collection's equality), and unchecking just removes it.
        fragment.selected.remove(info);
        if (checked) {
            fragment.selected.add(info);
        }
    }
}
