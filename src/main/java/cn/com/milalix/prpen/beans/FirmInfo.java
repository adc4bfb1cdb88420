/*
 * Read-only holder of an isNew int flag, a new version string and its description text.
 */
package cn.com.milalix.prpen.beans;

public class FirmInfo {
    private int isNew;
    private String newVersion;
    private String newContent;

    public int getIsNew() {
        return this.isNew;
    }

    public String getNewVersion() {
        return this.newVersion;
    }

    public String getNewContent() {
        return this.newContent;
    }
}
