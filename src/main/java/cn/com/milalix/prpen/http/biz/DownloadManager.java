/*
 * Drives the server-side queue that sends resources to a pen: adding a batch, cancelling an item
 * or moving it to the front, and polling progress or a paged list of queued items. Each method
 * forwards to Api with a URL template filled by position and returns the Cancelable.
 */
package cn.com.milalix.prpen.http.biz;

import cn.com.milalix.prpen.beans.DownloadInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import io.teldalio.common.Cancelable;
import io.teldalio.common.http.Listener;

import java.util.List;

/** The queue of resources the server sends down to a pen. */
public class DownloadManager {
    public static Cancelable downloadResourceToTerminal(Listener l, List<TerminalResourceInfo> items) {
        // The whole list is the body, and the reply is read as a list of the same type.
        return Api.post(l, Api.list(TerminalResourceInfo.class), items, "api/task/add");
    }

    public static Cancelable cancelDownloadToTerminal(Listener l, TerminalResourceInfo item) {
        return Api.post(l, Api.NONE, item, "api/task/cancel");
    }

    public static Cancelable firstDownloadToTerminal(Listener l, TerminalResourceInfo item) {
        return Api.post(l, Api.NONE, item, "api/task/first");
    }

    public static Cancelable fetchDownloadProgress(Listener l, long terminalId, long resourceId, int type, long oid) {
        // Four values identify one transfer. They fill t, r, y and o in that order, so reordering
        // the arguments changes the query.
        return Api.get(l, DownloadInfo.class, "api/task/progress?terminalId={{t}}&resourceId={{r}}&type={{y}}&oid={{o}}", terminalId, resourceId, type, oid);
    }

    public static Cancelable fetchDownloadResourceList(Listener l, long terminalId, String key, int from, int max) {
        return Api.get(l, Api.page(DownloadInfo.class), "api/task/list?terminalId={{t}}&key={{k}}&from={{f}}&max={{m}}", terminalId, key, from, max);
    }
}
