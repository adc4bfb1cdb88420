package cn.com.milalix.prpen.beans;

public class FeedbackInfo {
    private String content;

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
