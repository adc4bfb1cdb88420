/*
 * Immutable entry pairing a date string with one TerminalUsageResourceInfo and an itemType, all
 * set in the constructor; nothing can change them afterwards.
 */
package cn.com.milalix.prpen.beans.terminal;

public class ItemTerminalUsage {
    private String date;
    private TerminalUsageResourceInfo usages;
    private int itemType;

    public ItemTerminalUsage(String date, TerminalUsageResourceInfo usages, int itemType) {
        this.date = date;
        this.usages = usages;
        this.itemType = itemType;
    }

    public String getDate() {
        return this.date;
    }

    public TerminalUsageResourceInfo getUsages() {
        return this.usages;
    }

    public int getItemType() {
        return this.itemType;
    }
}
