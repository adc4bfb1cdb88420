/*
 * Top-level usage data: a timestamp, boxed so it can be null, and the per-date
 * TerminalUsageDateInfo list.
 */
package cn.com.milalix.prpen.beans.terminal;

import java.util.List;

public class TerminalUsageInfo {
    private Long timestamp;
    private List<TerminalUsageDateInfo> dates;

    public Long getTimestamp() {
        return this.timestamp;
    }

    public List<TerminalUsageDateInfo> getDates() {
        return this.dates;
    }
}
