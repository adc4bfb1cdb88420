/* Stand-in server (see StandInServer): the recordings under /api/record/ and their rankings. */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RecordArea implements StandInServer.Area {
    /** The record categories (RecordInfo.type) and their ranking titles. */
    private static final Map<Integer, String> CATEGORIES = new LinkedHashMap<>();
    static {
        CATEGORIES.put(301, "故事");
        CATEGORIES.put(302, "音乐");
        CATEGORIES.put(303, "其他");
    }
    private static final Comparator<JsonObject> NEW = (a, b) -> Long.compare(num(b, "id"), num(a, "id"));
    private static final Comparator<JsonObject> HOT = Comparator.<JsonObject>comparingLong(r -> -num(r, "commentCount"))
            .thenComparingLong(r -> -num(r, "goodCommentPercent")).thenComparing(NEW);
    private static final Comparator<JsonObject> DOWNLOADS = Comparator.<JsonObject>comparingLong(r -> -num(r, "downloadCount")).thenComparing(NEW);
    private final StandInServer server;
    /** Records by id; ids start high so that they never meet a library resource's id. */
    private final Map<Long, JsonObject> byId = new LinkedHashMap<>();
    private long lastId = 1000000;
    private int uploads;

    RecordArea(StandInServer server) {
        this.server = server;
    }

    /**
     * The stored record with this id, or null. Other areas keep its counts here: comments on a record
     * set commentCount and goodCommentPercent, a download of it to a pen adds one to downloadCount.
     */
    public JsonObject record(long id) {
        return byId.get(id);
    }

    /** The user's records, newest first. */
    List<JsonObject> mine(long userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : byId.values()) {
            if (num(r, "userId") == userId) {
                list.add(0, r);
            }
        }
        return list;
    }

    @Override
    public Object answer(StandInServer.Call call) throws StandInServer.Refusal {
        switch (call.path) {
            case "file":
                return call.storeUpload("record/" + call.requireUser() + "-" + (++uploads));
            case "add": {
                long user = call.requireUser();
                JsonObject in = call.json(), r = new JsonObject();
                edit(r, in);
                if (text(in, "record").isEmpty()) {
                    throw new StandInServer.Refusal("未找到录音文件");
                }
                r.addProperty("id", ++lastId);
                r.addProperty("userId", user);
                r.addProperty("record", text(in, "record"));
                r.addProperty("type", num(in, "type"));
                r.addProperty("duration", num(in, "duration"));
                r.addProperty("publishTime", now());
                r.addProperty("commentCount", 0);
                r.addProperty("goodCommentPercent", 0);
                r.addProperty("downloadCount", 0);
                byId.put(lastId, r);
                call.message = "录音上传成功";
                return String.valueOf(lastId);
            }
            case "modify": {
                JsonObject in = call.json();
                edit(own(call, num(in, "id")), in);
                call.message = "修改录音成功";
                return null;
            }
            case "delete": {
                long id = Long.parseLong(call.query.get("id"));
                byId.remove(num(own(call, id), "id"));
                server.notes.unbindResource(id);
                call.message = "删除成功";
                return null;
            }
            case "detail": {
                JsonObject r = byId.get(Long.parseLong(call.query.get("id")));
                if (r == null || num(r, "state") != 1 && !Long.valueOf(num(r, "userId")).equals(call.userId())) {
                    throw new StandInServer.Refusal("录音不存在");
                }
                JsonObject v = view(r);
                boolean[] marks = server.library.marks(call.userId(), num(r, "id"));
                v.addProperty("hasFavorite", marks[0] ? 1 : 0);
                v.addProperty("hasPraise", marks[1] ? 1 : 0);
                return v;
            }
            case "mine":
                return page(views(mine(call.requireUser())), call);
            case "ranking": {
                JsonArray rankings = new JsonArray();
                for (Map.Entry<Integer, String> c : CATEGORIES.entrySet()) {
                    List<JsonObject> top = shared(c.getKey(), HOT);
                    if (!top.isEmpty()) {
                        JsonObject ranking = new JsonObject();
                        ranking.addProperty("code", String.valueOf(c.getKey()));
                        ranking.addProperty("title", c.getValue());
                        ranking.add("records", StandInServer.GSON.toJsonTree(views(top.subList(0, Math.min(4, top.size())))));
                        rankings.add(ranking);
                    }
                }
                return rankings;
            }
            case "ranking/more": {
                String type = call.query.get("type");
                List<JsonObject> list = shared(Integer.parseInt(call.query.get("code")),
                        "1".equals(type) ? NEW : "3".equals(type) ? DOWNLOADS : HOT);
                call.query.put("max", "12");
                return page(views(list), call);
            }
            default:
                throw new StandInServer.Refusal(null);
        }
    }

    private JsonObject own(StandInServer.Call call, long id) throws StandInServer.Refusal {
        JsonObject r = byId.get(id);
        if (r == null) {
            throw new StandInServer.Refusal("录音不存在");
        } else if (num(r, "userId") != call.requireUser()) {
            throw new StandInServer.Refusal("只能修改自己的录音");
        }
        return r;
    }

    private static void edit(JsonObject r, JsonObject in) throws StandInServer.Refusal {
        if (text(in, "name").trim().isEmpty()) {
            throw new StandInServer.Refusal("录音名称不能为空");
        }
        r.addProperty("name", text(in, "name"));
        r.addProperty("brief", text(in, "brief"));
        r.addProperty("state", num(in, "state") == 1 ? 1 : 0);
    }

    /** The shared records of a category in the given order. */
    private List<JsonObject> shared(int type, Comparator<JsonObject> order) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : byId.values()) {
            if (num(r, "state") == 1 && num(r, "type") == type) {
                list.add(r);
            }
        }
        list.sort(order);
        return list;
    }

    /** Records as the app sees them: with their author's nickname and avatar. */
    private List<JsonObject> views(List<JsonObject> records) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : records) {
            list.add(view(r));
        }
        return list;
    }

    private JsonObject view(JsonObject r) {
        JsonObject v = r.deepCopy(), user = server.account.user(num(r, "userId"));
        v.addProperty("userName", text(user, "name"));
        v.addProperty("userAvatar", text(user, "avatar"));
        v.addProperty("audition", text(r, "record"));
        return v;
    }

    /** A page of list from the query's from and max: {"content": [...], "total": n}. */
    static JsonObject page(List<JsonObject> list, StandInServer.Call call) {
        int from = Math.max(0, Integer.parseInt(call.query.getOrDefault("from", "0")));
        int to = Math.min(list.size(), from + Math.max(0, Integer.parseInt(call.query.getOrDefault("max", "10"))));
        JsonObject page = new JsonObject();
        page.add("content", StandInServer.GSON.toJsonTree(from < to ? list.subList(from, to) : new ArrayList<>()));
        page.addProperty("total", list.size());
        return page;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static String text(JsonObject in, String key) {
        return in != null && in.has(key) && !in.get(key).isJsonNull() ? in.get(key).getAsString() : "";
    }

    static long num(JsonObject in, String key) {
        return in != null && in.has(key) && !in.get(key).isJsonNull() ? in.get(key).getAsLong() : 0;
    }
}
