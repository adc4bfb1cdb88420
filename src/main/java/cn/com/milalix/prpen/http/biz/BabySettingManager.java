/*
 * Thin wrappers for baby-profile requests. Each static method picks an HTTP verb, a result type
 * and a URL template, passes its arguments into the template's placeholders, and returns the
 * Cancelable from Api; the outcome goes to the given Listener.
 */
package cn.com.milalix.prpen.http.biz;

import android.content.Context;

import cn.com.milalix.prpen.beans.BabyInfo;
import io.teldalio.common.Cancelable;
import io.teldalio.common.http.Listener;

import java.io.File;

public class BabySettingManager {
    public static Cancelable doBabysRequest(Listener l) {
        return Api.get(l, Api.list(BabyInfo.class), "api/baby/list");
    }

    public static Cancelable doAddBaby(Listener l, BabyInfo info) {
        return Api.post(l, Api.NONE, info, "api/baby/add");
    }

    /**
     * The body is info, but the id in the URL comes from babyId, so the two can differ. doEditBaby
     * takes the id from info instead.
     */
    public static Cancelable doSetBabyNickname(BabyInfo info, long babyId, Listener l) {
        return Api.put(l, Api.NONE, info, "api/baby/name?id={{id}}", babyId);
    }

    public static Cancelable doEditBaby(Listener l, BabyInfo info) {
        return Api.put(l, Api.NONE, info, "api/baby/edit?id={{id}}", info.getId());
    }

    public static Cancelable doDeleteBaby(Listener l, long babyId) {
        return Api.delete(l, Api.NONE, "api/baby/delete?id={{id}}", babyId);
    }

    public static Cancelable uploadBabyAvatar(Context context, File file, Listener l) {
        return Api.upload(context, "api/baby/avatar", file, l);
    }
}
