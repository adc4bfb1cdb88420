/*
 * Wraps every server call about the user's pens: listing, binding, checking, renaming and
 * unbinding them, opening and closing the long connection, firmware lookup and upgrade, usage and
 * messages, and managing a pen's resources, playlist and player. Each method sends Api a verb, a
 * result type and a URL template filled by position from its arguments, then returns the
 * Cancelable. Calls that act on one item send that TerminalResourceInfo as the body.
 */
package cn.com.milalix.prpen.http.biz;

import cn.com.milalix.prpen.beans.FirmInfo;
import cn.com.milalix.prpen.beans.MessageInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalUsageInfo;
import io.teldalio.common.Cancelable;
import io.teldalio.common.http.Listener;

import java.util.List;

/** The user's pens: binding, state, their resources, playlist and player. */
public class TerminalManager {
    public static Cancelable fetchTerminalList(Listener l) {
        return Api.get(l, Api.list(TerminalInfo.class), "api/terminal/list");
    }

    public static Cancelable fetchTerminalInfo(Listener l, long terminalId) {
        return Api.get(l, TerminalInfo.class, "api/terminal/info?id={{id}}", terminalId);
    }

    public static Cancelable doBindTerminal(Listener l, String alias, long terminalId) {
        // Binding is a POST with no body that reads the reply as a TerminalInfo. alias fills a and
        // the id fills id.
        return Api.post(l, TerminalInfo.class, null, "api/terminal/bind?alias={{a}}&id={{id}}", alias, terminalId);
    }

    public static Cancelable doCheckTerminal(Listener l, long elapsedMs) {
        // The only query value is elapsedMs, and the reply is read as a TerminalInfo.
        return Api.get(l, TerminalInfo.class, "api/terminal/check?elapsed={{e}}", elapsedMs);
    }

    public static Cancelable doSetTerminalAlias(Listener l, String alias, long terminalId) {
        return Api.post(l, Api.NONE, null, "api/terminal/alias?alias={{a}}&id={{id}}", alias, terminalId);
    }

    public static Cancelable unbindTerminal(Listener l, long terminalId) {
        return Api.post(l, Api.NONE, null, "api/terminal/unbind?id={{id}}", terminalId);
    }

    public static Cancelable openLongConnection(Listener l, long terminalId) {
        // Open and close are separate POSTs to sibling paths, each carrying only the pen id.
        return Api.post(l, Api.NONE, null, "api/terminal/link/open?id={{id}}", terminalId);
    }

    public static Cancelable closeLongConnection(Listener l, long terminalId) {
        return Api.post(l, Api.NONE, null, "api/terminal/link/close?id={{id}}", terminalId);
    }

    public static Cancelable recoveryDefaultVideo(Listener l, long terminalId) {
        return Api.post(l, Api.NONE, null, "api/terminal/recovery?id={{id}}", terminalId);
    }

    public static Cancelable getUpgradeFirm(Listener l, long terminalId, String sn) {
        return Api.get(l, FirmInfo.class, "api/terminal/firm?id={{id}}&sn={{s}}", terminalId, sn);
    }

    public static Cancelable fetchTerminalUsage(Listener l, long terminalId, int tab, Long before, int days) {
        // before is a boxed Long so callers can leave it out: null is sent as an empty string. For
        // example, tab 0, before null and days 7 fill tab, before and days with 0, "" and 7.
        return Api.get(l, TerminalUsageInfo.class, "api/terminal/usage?id={{id}}&tab={{t}}&before={{b}}&days={{d}}", terminalId, tab, before == null ? "" : before, days);
    }

    public static Cancelable fetchMessageNotice(Listener l, long userId) {
        return Api.get(l, Api.list(MessageInfo.class), "api/message?userId={{u}}", userId);
    }

    public static Cancelable fetchTerminalPlayList(Listener l, long terminalId) {
        // The playlist is read with Api.page, although no from or max is sent.
        return Api.get(l, Api.page(TerminalResourceInfo.class), "api/terminal/playlist?id={{id}}", terminalId);
    }

    public static Cancelable fetchTerminalResourceList(Listener l, long terminalId, int tab, int from, int max) {
        return Api.get(l, Api.page(TerminalResourceInfo.class), "api/terminal/resource?id={{id}}&tab={{t}}&from={{f}}&max={{m}}", terminalId, tab, from, max);
    }

    public static Cancelable doControlTerminalPlay(Listener l, TerminalResourceInfo item) {
        // This call and the four playlist calls after it each post one TerminalResourceInfo body
        // to a different path, with Api.NONE as the result type.
        return Api.post(l, Api.NONE, item, "api/terminal/play");
    }

    public static Cancelable doPlaylistTerminalPlay(Listener l, TerminalResourceInfo item) {
        return Api.post(l, Api.NONE, item, "api/terminal/playlist/play");
    }

    public static Cancelable doTerminalFirstPlay(Listener l, TerminalResourceInfo item) {
        return Api.post(l, Api.NONE, item, "api/terminal/playlist/first");
    }

    public static Cancelable doAddToPlayList(Listener l, TerminalResourceInfo item) {
        return Api.post(l, Api.NONE, item, "api/terminal/playlist/add");
    }

    public static Cancelable deleteTerminalPlayList(Listener l, TerminalResourceInfo item) {
        return Api.post(l, Api.NONE, item, "api/terminal/playlist/delete");
    }

    public static Cancelable deleteTerminalResources(Listener l, List<TerminalResourceInfo> items) {
        // A batch delete: the list is the body, and the reply is read as a list of the same type.
        return Api.post(l, Api.list(TerminalResourceInfo.class), items, "api/terminal/resource/delete");
    }

    public static Cancelable controlPlayer(Listener l, long terminalId, long resourceId, String command) {
        // The command string goes into the query as given; its allowed values are not set here.
        return Api.post(l, Api.NONE, null, "api/terminal/player?id={{id}}&resourceId={{r}}&command={{c}}", terminalId, resourceId, command);
    }

    public static Cancelable changePlayerPattern(Listener l, long terminalId, int pattern) {
        return Api.post(l, Api.NONE, null, "api/terminal/pattern?id={{id}}&pattern={{p}}", terminalId, pattern);
    }

    public static Cancelable upgradeTerminalFirm(Listener l, long terminalId, String version) {
        // getUpgradeFirm reads a FirmInfo, whereas this call posts the upgrade with no body and
        // reads nothing back.
        return Api.post(l, Api.NONE, null, "api/terminal/firm/upgrade?id={{id}}&version={{v}}", terminalId, version);
    }
}
