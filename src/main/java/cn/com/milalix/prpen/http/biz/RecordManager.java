/*
 * Wraps the server calls for voice recordings and record notes. Recording calls cover uploading
 * the audio file with progress, registering, editing, deleting and reading a recording, and paged
 * or ranked listings. Note calls page through notes by user, class or search key, read one note,
 * and bind or unbind resources. Each method forwards its arguments by position into an Api URL
 * template and returns the Cancelable, so the caller can abort the request.
 */
package cn.com.milalix.prpen.http.biz;

import android.content.Context;

import cn.com.milalix.prpen.beans.record.NodeBindData;
import cn.com.milalix.prpen.beans.record.RecordInfo;
import cn.com.milalix.prpen.beans.record.RecordNote;
import cn.com.milalix.prpen.beans.record.RecordRankingInfo;
import cn.com.milalix.prpen.beans.record.ResourceNote;
import io.teldalio.common.Cancelable;
import io.teldalio.common.http.Listener;
import io.teldalio.common.http.ProgressListener;

import java.io.File;
import java.util.List;

/** Recordings, their rankings, and record notes (stickers) with their bound resources. */
public class RecordManager {
    /**
     * Unlike the other methods, this one takes a ProgressListener and goes through Api.upload with
     * a Context, so the caller can follow the file transfer.
     */
    public static Cancelable uploadRecordFile(Context context, File file, ProgressListener l) {
        return Api.upload(context, "api/record/file", file, l);
    }

    public static Cancelable addRecordFile(Listener l, RecordInfo info) {
        // The reply is read as a String rather than as a RecordInfo.
        return Api.post(l, String.class, info, "api/record/add");
    }

    public static Cancelable modifyRecord(Listener l, RecordInfo info) {
        return Api.put(l, Api.NONE, info, "api/record/modify");
    }

    public static Cancelable deleteRecord(Listener l, long recordId) {
        // Deletion is a POST with the id in the query and no body.
        return Api.post(l, Api.NONE, null, "api/record/delete?id={{id}}", recordId);
    }

    public static Cancelable fetchRecordInfo(Listener l, long recordId) {
        return Api.get(l, RecordInfo.class, "api/record/detail?id={{id}}", recordId);
    }

    public static Cancelable fetchMyRecord(Listener l, int from, int max) {
        return Api.get(l, Api.page(RecordInfo.class), "api/record/mine?from={{f}}&max={{m}}", from, max);
    }

    public static Cancelable fetchRecordRanking(Listener l) {
        return Api.get(l, Api.list(RecordRankingInfo.class), "api/record/ranking");
    }

    public static Cancelable fetchRecordRankingMore(Listener l, int code, int from, int rankingType) {
        // Only the starting offset is sent, not max. code and rankingType go in the query, and
        // results are read as paged RecordInfo rather than RecordRankingInfo.
        return Api.get(l, Api.page(RecordInfo.class), "api/record/ranking/more?code={{c}}&from={{f}}&type={{t}}", code, from, rankingType);
    }

    public static Cancelable fetchRecordNote(Listener l, long userId, int from, int max) {
        return Api.get(l, Api.page(RecordNote.class), "api/note/user?userId={{u}}&from={{f}}&max={{m}}", userId, from, max);
    }

    public static Cancelable searchRecordNote(Listener l, String key, int from, int max) {
        return Api.get(l, Api.page(RecordNote.class), "api/note/search?key={{k}}&from={{f}}&max={{m}}", key, from, max);
    }

    public static Cancelable fetchBoundRecordNote(Listener l, long userId, int from, int max) {
        // Takes the same parameters as fetchRecordNote but uses a separate bound path. The class
        // variants below follow the same pairing, with classId in place of userId.
        return Api.get(l, Api.page(RecordNote.class), "api/note/user/bound?userId={{u}}&from={{f}}&max={{m}}", userId, from, max);
    }

    public static Cancelable fetchClassRecordNote(Listener l, long classId, int from, int max) {
        return Api.get(l, Api.page(RecordNote.class), "api/note/class?classId={{c}}&from={{f}}&max={{m}}", classId, from, max);
    }

    public static Cancelable fetchClassBoundRecordNote(Listener l, long classId, int from, int max) {
        return Api.get(l, Api.page(RecordNote.class), "api/note/class/bound?classId={{c}}&from={{f}}&max={{m}}", classId, from, max);
    }

    public static Cancelable fetchRecordNoteDetail(Listener l, long userId, long noteId) {
        // userId fills u and noteId fills id, in the same order as the parameters.
        return Api.get(l, RecordNote.class, "api/note/detail?userId={{u}}&id={{id}}", userId, noteId);
    }

    public static Cancelable fetchClassRecordNoteDetail(Listener l, long classId, long noteId) {
        return Api.get(l, RecordNote.class, "api/note/class/detail?classId={{c}}&id={{id}}", classId, noteId);
    }

    public static Cancelable addNoteResourceBind(Listener l, List<NodeBindData> binds, long target) {
        // The list of binds is the request body, while target goes in the query. No result is
        // read.
        return Api.post(l, Api.NONE, binds, "api/note/bind?target={{t}}", target);
    }

    public static Cancelable unBindRecordNote(Listener l, long noteId, long classId) {
        // Unbinding carries classId as well as the note id.
        return Api.post(l, Api.NONE, null, "api/note/unbind?id={{id}}&classId={{c}}", noteId, classId);
    }

    public static Cancelable fecthNoteResourceMine(Listener l, int from, int max) {
        // The mine call and its search variant share one path and differ only by the key
        // parameter. The same holds for the two lib calls.
        return Api.get(l, Api.page(ResourceNote.class), "api/note/resource/mine?from={{f}}&max={{m}}", from, max);
    }

    public static Cancelable fecthNoteResourceLib(Listener l, int from, int max) {
        return Api.get(l, Api.page(ResourceNote.class), "api/note/resource/lib?from={{f}}&max={{m}}", from, max);
    }

    public static Cancelable fecthNoteResourceMineSearch(Listener l, String key, int from, int max) {
        return Api.get(l, Api.page(ResourceNote.class), "api/note/resource/mine?key={{k}}&from={{f}}&max={{m}}", key, from, max);
    }

    public static Cancelable fecthNoteResourceLibSearch(Listener l, String key, int from, int max) {
        return Api.get(l, Api.page(ResourceNote.class), "api/note/resource/lib?key={{k}}&from={{f}}&max={{m}}", key, from, max);
    }
}
