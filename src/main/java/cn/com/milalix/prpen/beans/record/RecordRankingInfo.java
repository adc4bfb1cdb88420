/*
 * Read-only ranking holder with a code, a title and a list of RecordInfo; with no setters or
 * constructors, only reflective readers such as Gson fill it.
 */
package cn.com.milalix.prpen.beans.record;

import java.util.List;

public class RecordRankingInfo {
    private String code;
    private String title;
    private List<RecordInfo> records;

    public String getCode() {
        return this.code;
    }

    public String getTitle() {
        return this.title;
    }

    public List<RecordInfo> getRecords() {
        return this.records;
    }
}
