/*
 * One user comment with text, time, author name and avatar and a score, plus a helper that merges
 * a loaded page into a list.
 */
package cn.com.milalix.prpen.beans;

import java.util.List;

public class CommentInfo {
    private String content;
    private String createTime;
    private String userName;
    private String userAvatar;
    private int score;

    public String getContent() {
        return this.content;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getUserAvatar() {
        return this.userAvatar;
    }

    public int getScore() {
        return this.score;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /** Adds a loaded page to the list, which starts afresh on the first page. */
    public static void addComment(List<CommentInfo> list, boolean firstPage, ArrayContent<CommentInfo> page) {
        // On the first page the old rows are cleared before adding, so a refresh replaces the
        // list, while later pages append. A null page or null content adds nothing; e.g. a first
        // page that is null leaves the list empty.
        if (firstPage) {
            list.clear();
        }
        if (page != null && page.getContent() != null) {
            list.addAll(page.getContent());
        }
    }
}
