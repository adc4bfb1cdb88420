package cn.com.milalix.prpen.beans;

import java.io.Serializable;

public class DetailInfo implements Serializable {
    private long id;
    private int type;
    private String audition;
    private long favoriteCount;
    private long praiseCount;
    private int hasFavorite;
    private int hasPraise;
    private boolean download;

    public long getId() {
        return this.id;
    }

    public int getType() {
        return this.type;
    }

    public String getAudition() {
        return this.audition;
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

    public boolean isDownload() {
        return this.download;
    }
}
