/*
 * Two standalone calls. One is an update check keyed by a numeric type and a version string, read
 * as UpdateInfo; the other is a feedback post sent with Api.NONE as its result type.
 */
package cn.com.milalix.prpen.http.biz;

import cn.com.milalix.prpen.beans.FeedbackInfo;
import cn.com.milalix.prpen.beans.UpdateInfo;
import io.teldalio.common.Cancelable;
import io.teldalio.common.http.Listener;

public class OtherManager {
    public static Cancelable checkUpdate(Listener l, int type, String version) {
        return Api.get(l, UpdateInfo.class, "api/update?type={{t}}&version={{v}}", type, version);
    }

    public static Cancelable addFeedback(Listener l, FeedbackInfo info) {
        return Api.post(l, Api.NONE, info, "api/feedback");
    }
}
