/*
 * Read-only data holder for a download entry: resource id, type, oid, status, size, downloaded
 * size, name and thumbnail. With no setters or constructor arguments, its fields change only by
 * reflection, as a JSON parser does.
 */
package cn.com.milalix.prpen.beans;

public class DownloadInfo {
    private long resourceId;
    private int type;
    private long oid;
    private int status;
    private long size;
    private long downloadedSize;
    private String name;
    private String thumbnail;

    public long getResourceId() {
        return this.resourceId;
    }

    public int getType() {
        return this.type;
    }

    public long getOid() {
        return this.oid;
    }

    public int getStatus() {
        return this.status;
    }

    public long getSize() {
        return this.size;
    }

    public long getDownloadedSize() {
        return this.downloadedSize;
    }

    public String getName() {
        return this.name;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }
}
