package cn.com.milalix.prpen.beans;

import java.io.Serializable;
import java.util.List;

public class ResourceInfo implements Serializable {
    private long id;
    private String name;
    private int type;
    private String thumbnail;
    private String brand;
    private String ages;
    private String brief;
    private String buyLink;
    private String oid;
    private int oidFlag;
    private int categoryType;
    private long commentCount;
    private int goodCommentPercent;
    private long favoriteCount;
    private long praiseCount;
    private int hasFavorite;
    private int hasPraise;
    private List<String> pictures;
    private long size;
    private long downloadedSize;
    private long downloadCount;
    private int status;
    private transient boolean checked;

    public long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public int getType() {
        return this.type;
    }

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

    public long getFavoriteCount() {
        return this.favoriteCount;
    }

    public long getPraiseCount() {
        return this.praiseCount;
    }

    public int getHasFavorite() {
        return this.hasFavorite;
    }

    public int getHasPraise() {
        return this.hasPraise;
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

    public void setFavoriteCount(long favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public void setPraiseCount(long praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setHasFavorite(int hasFavorite) {
        this.hasFavorite = hasFavorite;
    }

    public void setHasPraise(int hasPraise) {
        this.hasPraise = hasPraise;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
