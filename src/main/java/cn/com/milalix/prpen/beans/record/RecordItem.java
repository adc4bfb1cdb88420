/*
 * Immutable row of the ranking list: a code string, a flag that tells title rows from record rows,
 * a title and a RecordInfo.
 */
package cn.com.milalix.prpen.beans.record;

/** A row of the ranking list: a group title or a record. */
public class RecordItem {
    private final String code;
    private final boolean isTitle;
    private final String title;
    private final RecordInfo info;

    /**
     * Stores all four values as given, with no check that the flag agrees with title or info.
     */
    public RecordItem(String code, boolean isTitle, String title, RecordInfo info) {
        this.code = code;
        this.isTitle = isTitle;
        this.title = title;
        this.info = info;
    }

    public String getCode() {
        return this.code;
    }

    public boolean isTitle() {
        return this.isTitle;
    }

    public String getTitle() {
        return this.title;
    }

    public RecordInfo getRecordInfo() {
        return this.info;
    }
}
