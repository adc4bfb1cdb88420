/*
 * Shared base for detailed items: id, name, type, audition, favorite and praise counts, the user's
 * favorite and praise flags, and a download flag. It is Serializable, so it and its subclasses can
 * be written with Java serialization, which needs every subclass field to be serializable or
 * transient.
 */
package cn.com.milalix.prpen.beans;

import java.io.Serializable;

public class DetailInfo implements Serializable {
    private long id;
    private String name;
    private int type;
    private String audition;
    private long favoriteCount;
    private long praiseCount;
    /**
     * Flags held as ints, not booleans; their setters store any value given.
     */
    private int hasFavorite;
    private int hasPraise;
    private boolean download;

    public long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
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

    /**
     * Counts and flags are set separately; setting a flag does not change its count.
     */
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

    public void setDownload(boolean download) {
        this.download = download;
    }
}
