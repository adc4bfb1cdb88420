/*
 * Read-only holder of a message's creation time string, content and int type.
 */
package cn.com.milalix.prpen.beans;

public class MessageInfo {
    private String createTime;
    private String content;
    private int type;

    public String getCreateTime() {
        return this.createTime;
    }

    public String getContent() {
        return this.content;
    }

    public int getType() {
        return this.type;
    }
}
