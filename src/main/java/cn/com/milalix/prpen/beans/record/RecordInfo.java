/*
 * Extends DetailInfo with recording details: brief, publish time, author name and avatar, the
 * record string, state, duration, comment count and good-comment percent.
 */
package cn.com.milalix.prpen.beans.record;

import cn.com.milalix.prpen.beans.DetailInfo;

public class RecordInfo extends DetailInfo {
    private String brief;
    private String publishTime;
    private String userName;
    private String userAvatar;
    private String record;
    private int state;
    private int duration;
    private long commentCount;
    private int goodCommentPercent;


    public String getBrief() {
        return this.brief;
    }

    public String getPublishTime() {
        return this.publishTime;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getUserAvatar() {
        return this.userAvatar;
    }

    public String getRecord() {
        return this.record;
    }

    public int getState() {
        return this.state;
    }

    public int getDuration() {
        return this.duration;
    }

    public long getCommentCount() {
        return this.commentCount;
    }

    public int getGoodCommentPercent() {
        return this.goodCommentPercent;
    }


    /**
     * Only brief, record, state and duration have setters; publish time, author fields and comment
     * stats can only be read.
     */
    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
