/*
 * Lists the screen's pens as checkable rows followed by one footer, keeping each check box in step
 * with the screen's shared list of selected targets. Binding reads the current selection to set
 * each box. Toggling a box first removes the pen's matching target, then adds a fresh one when the
 * box is checked. The footer's button passes the selection on to the screen's download method.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.yudian.readcloud.R;

import java.util.Iterator;

/**
 * One row with a check box per pen, then the commit button. A ticked pen is a target of the
 * resource.
 */
class TerminalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final ResourceDownloadActivity activity;

    TerminalAdapter(ResourceDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // The extra item is the commit footer, so an empty pen list still shows the button.
        return activity.terminals.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a pen row; type 1 is the footer, at position equal to the pen count.
        return position < activity.terminals.size() ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return viewType == 0
                ? new ResourceDownloadActivity$ItemNormalViewHolder(inflater.inflate(R.layout.item_terminal_check, parent, false))
                : new ResourceDownloadActivity$ItemFooterViewHolder(inflater.inflate(R.layout.item_terminal_commit, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ResourceDownloadActivity$ItemFooterViewHolder) {
            ((ResourceDownloadActivity$ItemFooterViewHolder) holder).commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.downloadSelected();
                }
            });
            return;
        }
        final TerminalInfo pen = activity.terminals.get(position);
        ResourceDownloadActivity$ItemNormalViewHolder row = (ResourceDownloadActivity$ItemNormalViewHolder) holder;
        row.name.setText(pen.getAlias());
        // The old listener is detached before setChecked. A recycled row still carries the
        // listener for its previous pen, and setting the state would fire it and change that pen's
        // selection.
        row.cb.setOnCheckedChangeListener(null);
        row.cb.setChecked(isSelected(pen, false));
        row.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // Removing first keeps at most one entry per pen: unchecking leaves the pen out,
                // and checking adds a fresh target. Without resourceInfo, a check only clears the
                // pen.
                isSelected(pen, true);
                if (checked && activity.resourceInfo != null) {
                    activity.selectedTerminals.add(new TerminalResourceInfo(activity.resourceInfo.getId(),
                            pen.getId(), activity.resourceInfo.getType()));
                }
            }
        });
    }

    /**
     * Whether the pen is among the targets; with remove, it is taken out of them.
     */
    private boolean isSelected(TerminalInfo pen, boolean remove) {
        // Matching uses the terminal id only; with remove, only the first match is removed before
        // the method returns.
        for (Iterator<TerminalResourceInfo> it = activity.selectedTerminals.iterator(); it.hasNext(); ) {
            if (it.next().getTerminalId() == pen.getId()) {
                if (remove) {
                    it.remove();
                }
                return true;
            }
        }
        return false;
    }
}
