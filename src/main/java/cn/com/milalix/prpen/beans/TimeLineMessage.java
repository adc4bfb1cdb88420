/*
 * Immutable timeline entry: a date string, message text and int type, all set by the constructor.
 */
package cn.com.milalix.prpen.beans;

public class TimeLineMessage {
    private String date;
    private String message;
    private int type;

    public TimeLineMessage(String date, String message, int type) {
        this.date = date;
        this.message = message;
        this.type = type;
    }

    public String getDate() {
        return this.date;
    }

    public String getMessage() {
        return this.message;
    }

    public int getType() {
        return this.type;
    }
}
