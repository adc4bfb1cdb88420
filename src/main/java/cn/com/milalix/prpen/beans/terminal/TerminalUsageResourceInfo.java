/*
 * A resource name with its count; read-only and filled only by reflection.
 */
package cn.com.milalix.prpen.beans.terminal;

public class TerminalUsageResourceInfo {
    private String name;
    private int count;

    public String getName() {
        return this.name;
    }

    public int getCount() {
        return this.count;
    }
}
