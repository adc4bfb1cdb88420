/*
 * Note entry with a name and a resource id; isChecked is transient, so Gson skips it and it lives
 * only in memory.
 */
package cn.com.milalix.prpen.beans.record;

public class ResourceNote {
    private String name;
    private long resourceId;
    public transient boolean isChecked;

    public String getName() {
        return this.name;
    }

    public long getResourceId() {
        return this.resourceId;
    }
}
