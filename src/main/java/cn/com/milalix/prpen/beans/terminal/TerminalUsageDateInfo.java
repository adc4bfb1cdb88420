/*
 * One date's usage entries: a date string and its list of TerminalUsageResourceInfo, with no
 * setters, so they are set only reflectively.
 */
package cn.com.milalix.prpen.beans.terminal;

import java.util.List;

public class TerminalUsageDateInfo {
    private String date;
    private List<TerminalUsageResourceInfo> usages;

    public String getDate() {
        return this.date;
    }

    public List<TerminalUsageResourceInfo> getUsages() {
        return this.usages;
    }
}
