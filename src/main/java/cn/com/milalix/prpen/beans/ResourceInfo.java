/*
 * Resource record that adds to DetailInfo thumbnail, brand, ages, brief, buy link, oid and its
 * flag, category type, comment count and good-comment percent, pictures, and size, download and
 * status fields.
 */
package cn.com.milalix.prpen.beans;

import java.util.List;

public class ResourceInfo extends DetailInfo {
    private String thumbnail;
    private String brand;
    private String ages;
    private String brief;
    private String buyLink;
    /**
     * A String here, while RecordNote and NodeBindData hold oid as an int.
     */
    private String oid;
    private int oidFlag;
    private int categoryType;
    private long commentCount;
    private int goodCommentPercent;
    private List<String> pictures;
    private long size;
    private long downloadedSize;
    private long downloadCount;
    private int status;
    /**
     * transient keeps checked out of Java serialization, and Gson skips transient fields too, so
     * this selection mark lives only in memory and starts false on each new copy.
     */
    private transient boolean checked;


    public String getThumbnail() {
        return this.thumbnail;
    }

    public String getBrand() {
        return this.brand;
    }

    public String getAges() {
        return this.ages;
    }

    public String getBrief() {
        return this.brief;
    }

    public String getBuyLink() {
        return this.buyLink;
    }

    public String getOid() {
        return this.oid;
    }

    public int getOidFlag() {
        return this.oidFlag;
    }

    public int getCategoryType() {
        return this.categoryType;
    }

    public long getCommentCount() {
        return this.commentCount;
    }

    public int getGoodCommentPercent() {
        return this.goodCommentPercent;
    }

    public List<String> getPictures() {
        return this.pictures;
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

    public boolean isChecked() {
        return this.checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
