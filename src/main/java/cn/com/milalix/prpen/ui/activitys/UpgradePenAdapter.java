/*
 * Shows each pen from the application's terminal manager, one row per pen, with its alias, serial
 * number and firmware.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.yudian.readcloud.R;

import java.util.List;

/** The user's pens with their firmware versions. */
class UpgradePenAdapter extends RecyclerView.Adapter<UpgradeActivity$UpgradeViewHolder> {
    final UpgradeActivity activity;
    /**
     * Fetched once, at construction, before the constructor body runs. The rows and the count read
     * this reference, not the manager.
     */
    final List<TerminalInfo> pens = PrpenApplication.getInstance().terminalManager.getTerminalList();

    UpgradePenAdapter(UpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public UpgradeActivity$UpgradeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UpgradeActivity$UpgradeViewHolder(
                activity.getLayoutInflater().inflate(R.layout.item_upgrade_pen, parent, false));
    }

    @Override
    public void onBindViewHolder(UpgradeActivity$UpgradeViewHolder holder, int position) {
        TerminalInfo pen = pens.get(position);
        holder.name.setText(pen.getAlias());
        // The model line shows the serial number and the version line the firmware string.
        holder.model.setText(pen.getSn());
        holder.version.setText(pen.getFirm());
    }

    @Override
    public int getItemCount() {
        return pens.size();
    }
}
