/*
 * Two paged search calls. One searches the library by type, offset and keyword; the other searches
 * one pen's resources by tab and keyword. Both are forwarded to Api with positional placeholders.
 */
package cn.com.milalix.prpen.http.biz;

import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import io.teldalio.common.Cancelable;
import io.teldalio.common.http.Listener;

public class SearchManager {
    public static Cancelable doSearchRequest(Listener l, int type, int from, String keyword) {
        return Api.get(l, Api.page(ResourceInfo.class), "api/search?type={{t}}&from={{f}}&key={{k}}", type, from, keyword);
    }

    public static Cancelable doSearchMyResource(Listener l, long terminalId, int tab, String keyword) {
        return Api.get(l, Api.page(TerminalResourceInfo.class), "api/search/terminal?terminalId={{t}}&tab={{b}}&key={{k}}", terminalId, tab, keyword);
    }
}
