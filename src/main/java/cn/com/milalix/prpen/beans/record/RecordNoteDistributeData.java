/*
 * Serializable pair of a record note id and name, in public fields set by the constructor.
 */
package cn.com.milalix.prpen.beans.record;

import java.io.Serializable;

public class RecordNoteDistributeData implements Serializable {
    public long mRecordNoteId;
    public String mRecordName;

    public RecordNoteDistributeData(long recordNoteId, String recordName) {
        this.mRecordNoteId = recordNoteId;
        this.mRecordName = recordName;
    }
}
