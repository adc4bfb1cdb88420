/*
 * Stand-in server (see StandInServer): record notes under /api/note/. Each user and each class has the
 * numbered notes 1..NOTES; a note binds one resource, a record or a library resource.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static standin.server.RecordArea.num;
import static standin.server.RecordArea.page;
import static standin.server.RecordArea.text;

public class NoteArea implements StandInServer.Area {
    static final int NOTES = 300;
    private final StandInServer server;
    /** Notes by owner, "u" + user id or "c" + class id, in number order. */
    private final Map<String, List<JsonObject>> byOwner = new HashMap<>();
    private long lastId;

    NoteArea(StandInServer server) {
        this.server = server;
    }

    @Override
    public Object answer(StandInServer.Call call) throws StandInServer.Refusal {
        String mine = "u" + call.requireUser();
        switch (call.path) {
            case "user":
                return page(views(notes(mine), false), call);
            case "user/bound":
                return page(views(notes(mine), true), call);
            case "search": {
                String key = call.query.getOrDefault("key", "");
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject n : views(notes(mine), false)) {
                    if (text(n, "aliasname").contains(key) || text(n, "bindResourceName").contains(key)) {
                        found.add(n);
                    }
                }
                return page(found, call);
            }
            case "class":
                return page(views(notes(classNotes(call)), false), call);
            case "class/bound":
                return page(views(notes(classNotes(call)), true), call);
            case "detail":
                return view(note(mine, call.query.get("id")));
            case "class/detail":
                return view(note(classNotes(call), call.query.get("id")));
            case "bind": {
                // the target (-1 or 0 from the app) names no pen or owner of its own: each bind says its class
                JsonElement in = new JsonParser().parse(new String(call.body, StandardCharsets.UTF_8));
                if (!in.isJsonArray() || in.getAsJsonArray().size() == 0) {
                    throw new StandInServer.Refusal("请选择要分配的录音贴");
                }
                List<JsonObject[]> binds = new ArrayList<>();
                for (JsonElement e : in.getAsJsonArray()) {
                    JsonObject b = e.getAsJsonObject();
                    long classId = num(b, "classId"), oid = num(b, "oid");
                    String owner = classId > 0 ? server.classes.owned(classId, call.requireUser()) : mine;
                    if (oid < 1 || oid > NOTES) {
                        throw new StandInServer.Refusal("录音贴不存在");
                    }
                    if (resource(num(b, "resourceId")) == null) {
                        throw new StandInServer.Refusal("资源不存在");
                    }
                    binds.add(new JsonObject[]{notes(owner).get((int) oid - 1), b});
                }
                for (JsonObject[] b : binds) {
                    b[0].addProperty("bindResourceId", num(b[1], "resourceId"));
                }
                call.message = "录音贴绑定成功";
                return null;
            }
            case "unbind": {
                long classId = Long.parseLong(call.query.get("classId"));
                String owner = classId > 0 ? server.classes.owned(classId, call.requireUser()) : mine;
                note(owner, call.query.get("id")).remove("bindResourceId");
                call.message = "清除成功";
                return null;
            }
            case "resource/mine":
                return page(resourceNotes(server.records.mine(call.requireUser()), call), call);
            case "resource/lib":
                return page(resourceNotes(server.library.resources(), call), call);
            default:
                throw new StandInServer.Refusal(null);
        }
    }

    /** The owner's notes, made on first use. */
    List<JsonObject> notes(String owner) {
        List<JsonObject> list = byOwner.get(owner);
        if (list == null) {
            byOwner.put(owner, list = new ArrayList<>());
            for (int oid = 1; oid <= NOTES; oid++) {
                JsonObject n = new JsonObject();
                n.addProperty("id", ++lastId);
                n.addProperty("oid", oid);
                n.addProperty("aliasname", String.format("%04d", oid));
                list.add(n);
            }
        }
        return list;
    }

    /** Drops an owner's notes (a deleted class). */
    void drop(String owner) {
        byOwner.remove(owner);
    }

    /** Clears every binding of a resource that is gone. */
    void unbindResource(long resourceId) {
        for (List<JsonObject> list : byOwner.values()) {
            for (JsonObject n : list) {
                if (num(n, "bindResourceId") == resourceId) {
                    n.remove("bindResourceId");
                }
            }
        }
    }

    /** A record or a library resource with its name and type, or null. */
    JsonObject resource(long id) {
        JsonObject r = server.records.record(id);
        return r != null ? r : server.library.resourceJson(id);
    }

    private String classNotes(StandInServer.Call call) throws StandInServer.Refusal {
        return server.classes.visible(Long.parseLong(call.query.get("classId")), call.requireUser());
    }

    private JsonObject note(String owner, String id) throws StandInServer.Refusal {
        for (JsonObject n : notes(owner)) {
            if (String.valueOf(num(n, "id")).equals(id)) {
                return n;
            }
        }
        throw new StandInServer.Refusal("录音贴不存在");
    }

    private List<JsonObject> views(List<JsonObject> notes, boolean boundOnly) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : notes) {
            if (!boundOnly || n.has("bindResourceId")) {
                list.add(view(n));
            }
        }
        return list;
    }

    /** A note as the app sees it: with the name and type of what it binds. */
    private JsonObject view(JsonObject n) {
        JsonObject v = n.deepCopy(), r = resource(num(n, "bindResourceId"));
        if (r != null) {
            v.addProperty("bindResourceName", text(r, "name"));
            v.addProperty("bindResourcetype", num(r, "type"));
        }
        return v;
    }

    /** Resources as ResourceNote rows (name, resourceId, type), those named with the query's key. */
    private static List<JsonObject> resourceNotes(List<JsonObject> resources, StandInServer.Call call) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : resources) {
            if (text(r, "name").contains(call.query.getOrDefault("key", ""))) {
                JsonObject row = new JsonObject();
                row.addProperty("name", text(r, "name"));
                row.addProperty("resourceId", num(r, "id"));
                row.addProperty("type", num(r, "type"));
                list.add(row);
            }
        }
        return list;
    }
}
