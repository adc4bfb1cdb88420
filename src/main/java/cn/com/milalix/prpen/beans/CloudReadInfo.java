/*
 * Data holder for one resource on a terminal: the record id, resource and terminal ids, size,
 * downloaded size, download count, an int status and two strings. Every field but id has a setter.
 */
package cn.com.milalix.prpen.beans;

public class CloudReadInfo {
    /** Download type of one file of a multi-file resource. */
    public static final int FILE_RESOURCE = 0;
    /**
     * With no setter, id stays 0 on an object built with new.
     */
    private long id;
    private long resourceId;
    private long terminalId;
    private long size;
    private long downloadedSize;
    private long downloadCount;
    /**
     * A plain int; this class defines no status values.
     */
    private int status;
    private String aliasname;
    private String document;

    public long getId() {
        return this.id;
    }

    public long getResourceId() {
        return this.resourceId;
    }

    public long getTerminalId() {
        return this.terminalId;
    }

    public long getSize() {
        return this.size;
    }

    public long getDownloadedSize() {
        return this.downloadedSize;
    }

    public long getDownloadCount() {
        return this.downloadCount;
    }

    public int getStatus() {
        return this.status;
    }

    public String getAliasname() {
        return this.aliasname;
    }

    public String getDocument() {
        return this.document;
    }

    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
    }

    public void setTerminalId(long terminalId) {
        this.terminalId = terminalId;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public void setDownloadCount(long downloadCount) {
        this.downloadCount = downloadCount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setAliasname(String aliasname) {
        this.aliasname = aliasname;
    }

    public void setDocument(String document) {
        this.document = document;
    }
}
