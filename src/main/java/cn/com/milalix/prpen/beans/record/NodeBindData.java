/*
 * Binds an int oid to a resource, user and class id, all set by the constructor, with no getters.
 */
package cn.com.milalix.prpen.beans.record;

public class NodeBindData {
    private int oid;
    private long resourceId;
    private long userId;
    private long classId;

    public NodeBindData(int oid, long resourceId, long userId, long classId) {
        this.oid = oid;
        this.resourceId = resourceId;
        this.userId = userId;
        this.classId = classId;
    }
}
