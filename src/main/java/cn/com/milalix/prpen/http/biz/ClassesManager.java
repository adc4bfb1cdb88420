/*
 * Builds the class-related server calls: creating, editing and deleting a class the user owns,
 * reading details, issuing and using a join password, removing members, and paging through
 * created, joined or searched classes. Every method forwards to Api with a verb, a result type and
 * a URL template whose placeholders are filled by position, and returns the Cancelable.
 */
package cn.com.milalix.prpen.http.biz;

import cn.com.milalix.prpen.beans.classes.ClassInfo;
import io.teldalio.common.Cancelable;
import io.teldalio.common.http.Listener;

/** Classes; ids come as Strings, lists as (from, max). */
public class ClassesManager {
    public static Cancelable createClass(ClassInfo info, Listener l) {
        return Api.post(l, ClassInfo.class, info, "api/class/create");
    }

    public static Cancelable modifyMyCreatedClass(ClassInfo info, Listener l) {
        return Api.put(l, ClassInfo.class, info, "api/class/modify");
    }

    public static Cancelable getMyCreatedClassDetail(String classId, Listener l) {
        return Api.get(l, ClassInfo.class, "api/class/mine/detail?id={{id}}", classId);
    }

    public static Cancelable getClassDetail(String classId, Listener l) {
        return Api.get(l, ClassInfo.class, "api/class/detail?id={{id}}", classId);
    }

    public static Cancelable generateClassPassword(String classId, Listener l) {
        // No body is sent, and the server's reply is read as a plain String.
        return Api.post(l, String.class, null, "api/class/password?id={{id}}", classId);
    }

    public static Cancelable joinClass(String classId, String password, Listener l) {
        // The password travels in the query string rather than in a body. The two values fill the
        // placeholders in the order given, id first.
        return Api.post(l, Api.NONE, null, "api/class/join?id={{id}}&password={{p}}", classId, password);
    }

    public static Cancelable deleteUserFromClasses(String classId, String userId, Listener l) {
        return Api.post(l, Api.NONE, null, "api/class/member/delete?id={{id}}&userId={{u}}", classId, userId);
    }

    public static Cancelable getMyCreatedClassList(int from, int max, Listener l) {
        // from and max are the paging window and are passed straight through, for example from 0
        // and max 20. The reply is read with Api.page rather than as a bare list.
        return Api.get(l, Api.page(ClassInfo.class), "api/class/created?from={{f}}&max={{m}}", from, max);
    }

    public static Cancelable getMyJoinedClassList(int from, int max, Listener l) {
        return Api.get(l, Api.page(ClassInfo.class), "api/class/joined?from={{f}}&max={{m}}", from, max);
    }

    public static Cancelable searchClassInfo(String key, int from, int max, Listener l) {
        return Api.get(l, Api.page(ClassInfo.class), "api/class/search?key={{k}}&from={{f}}&max={{m}}", key, from, max);
    }

    /**
     * Deletion here is a POST with no body, not the Api.delete that BabySettingManager uses.
     */
    public static Cancelable deleteMyCreatedClass(String classId, Listener l) {
        return Api.post(l, Api.NONE, null, "api/class/delete?id={{id}}", classId);
    }
}
