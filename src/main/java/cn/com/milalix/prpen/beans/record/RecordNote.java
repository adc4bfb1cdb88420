/*
 * A record note with id, int oid and alias name, bound to a resource by id, name and type. Only
 * the bound resource id and name have setters, so the bound type keeps its loaded value when they
 * change.
 */
package cn.com.milalix.prpen.beans.record;

public class RecordNote {
    private long id;
    private int oid;
    private String aliasname;
    private long bindResourceId;
    private String bindResourceName;
    private int bindResourcetype;

    public long getId() {
        return this.id;
    }

    public int getOid() {
        return this.oid;
    }

    public String getAliasname() {
        return this.aliasname;
    }

    public long getBindResourceId() {
        return this.bindResourceId;
    }

    public String getBindResourceName() {
        return this.bindResourceName;
    }

    public int getBindResourcetype() {
        return this.bindResourcetype;
    }

    public void setBindResourceId(long bindResourceId) {
        this.bindResourceId = bindResourceId;
    }

    public void setBindResourceName(String bindResourceName) {
        this.bindResourceName = bindResourceName;
    }
}
