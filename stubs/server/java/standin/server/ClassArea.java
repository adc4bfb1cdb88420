/* Stand-in server (see StandInServer): classes under /api/class/, with their members and read-packs. */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static standin.server.RecordArea.num;
import static standin.server.RecordArea.page;
import static standin.server.RecordArea.text;

public class ClassArea implements StandInServer.Area {
    private final StandInServer server;
    private final Map<Long, JsonObject> byId = new LinkedHashMap<>();
    /** Each class's members: user id to join time, in joining order. */
    private final Map<Long, Map<Long, String>> members = new LinkedHashMap<>();
    private final Random random = new Random();
    private long lastId;

    ClassArea(StandInServer server) {
        this.server = server;
    }

    /** The notes' owner key of a class the user created; refused otherwise. */
    String owned(long classId, long userId) throws StandInServer.Refusal {
        if (num(find(classId), "ownerId") != userId) {
            throw new StandInServer.Refusal("只有班级的创建者可以这样做");
        }
        return "c" + classId;
    }

    /** The notes' owner key of a class the user created or joined; refused otherwise. */
    String visible(long classId, long userId) throws StandInServer.Refusal {
        if (num(find(classId), "ownerId") != userId && !members.get(classId).containsKey(userId)) {
            throw new StandInServer.Refusal("您还不是这个班级的成员");
        }
        return "c" + classId;
    }

    @Override
    public Object answer(StandInServer.Call call) throws StandInServer.Refusal {
        long me = call.requireUser();
        String id = call.query.get("id");
        switch (call.path) {
            case "create": {
                JsonObject c = new JsonObject();
                c.addProperty("id", ++lastId);
                c.addProperty("ownerId", me);
                edit(c, call.json());
                byId.put(lastId, c);
                members.put(lastId, new LinkedHashMap<Long, String>());
                call.message = "创建成功";
                return view(c, me, true);
            }
            case "modify": {
                JsonObject in = call.json();
                JsonObject c = find(num(in, "id"));
                owned(num(c, "id"), me);
                edit(c, in);
                call.message = "修改成功";
                return view(c, me, true);
            }
            case "mine/detail":
                owned(Long.parseLong(id), me);
                return view(find(Long.parseLong(id)), me, true);
            case "detail":
                return view(find(Long.parseLong(id)), me, false);
            case "password": {
                owned(Long.parseLong(id), me);
                String password = password();
                find(Long.parseLong(id)).addProperty("password", password);
                call.message = "新密码已生成";
                return password;
            }
            case "join": {
                JsonObject c = find(Long.parseLong(id));
                if (num(c, "ownerId") == me) {
                    throw new StandInServer.Refusal("您是这个班级的创建者");
                }
                if (members.get(num(c, "id")).containsKey(me)) {
                    throw new StandInServer.Refusal("您已经加入这个班级了");
                }
                if (num(c, "addMode") != 0 && !text(c, "password").equals(call.query.get("password"))) {
                    throw new StandInServer.Refusal("班级密码错误");
                }
                members.get(num(c, "id")).put(me, RecordArea.now());
                call.message = "加入班级成功";
                return null;
            }
            case "member/delete": {
                long classId = num(find(Long.parseLong(id)), "id"), user = Long.parseLong(call.query.get("userId"));
                if (user != me) {
                    owned(classId, me);
                }
                if (members.get(classId).remove(user) == null) {
                    throw new StandInServer.Refusal("该用户不在这个班级中");
                }
                call.message = user == me ? "已退出班级" : "已移除该成员";
                return null;
            }
            case "delete": {
                long classId = num(find(Long.parseLong(id)), "id");
                owned(classId, me);
                byId.remove(classId);
                members.remove(classId);
                server.notes.drop("c" + classId);
                call.message = "班级已注销";
                return null;
            }
            case "created":
            case "joined":
            case "search": {
                List<JsonObject> list = new ArrayList<>();
                String key = call.query.getOrDefault("key", "").toLowerCase();
                for (JsonObject c : byId.values()) {
                    long classId = num(c, "id");
                    if (call.path.equals("created") ? num(c, "ownerId") == me : call.path.equals("joined")
                            ? members.get(classId).containsKey(me) : text(c, "name").toLowerCase().contains(key)) {
                        list.add(view(c, me, false));
                    }
                }
                return page(list, call);
            }
            case "resource": {
                // the read-packs (type 1xx) that the class's notes bind, once each, in note order
                List<JsonObject> packs = new ArrayList<>();
                for (JsonObject n : server.notes.notes(visible(Long.parseLong(call.query.get("classId")), me))) {
                    JsonObject r = server.library.resourceJson(num(n, "bindResourceId"));
                    if (r != null && num(r, "type") / 100 == 1 && !packs.contains(r)) {
                        packs.add(r);
                    }
                }
                return page(packs, call);
            }
            default:
                throw new StandInServer.Refusal(null);
        }
    }

    private JsonObject find(long classId) throws StandInServer.Refusal {
        JsonObject c = byId.get(classId);
        if (c == null) {
            throw new StandInServer.Refusal("班级不存在");
        }
        return c;
    }

    private void edit(JsonObject c, JsonObject in) throws StandInServer.Refusal {
        if (text(in, "name").trim().isEmpty()) {
            throw new StandInServer.Refusal("请输入班级名");
        }
        if (text(in, "brief").trim().isEmpty()) {
            throw new StandInServer.Refusal("请输入班级简介");
        }
        c.addProperty("name", text(in, "name"));
        c.addProperty("brief", text(in, "brief"));
        c.addProperty("addMode", num(in, "addMode") == 0 ? 0 : 1);
        if (!text(in, "thumbnail").isEmpty()) {
            c.addProperty("thumbnail", text(in, "thumbnail"));
        }
        if (num(c, "addMode") == 1 && text(c, "password").isEmpty()) {
            c.addProperty("password", password());
        }
    }

    private String password() {
        return String.format("%06d", random.nextInt(1000000));
    }

    /** A class as user sees it; full adds the password and the members (the owner's view). */
    private JsonObject view(JsonObject c, long user, boolean full) {
        Map<Long, String> joined = members.get(num(c, "id"));
        JsonObject v = new JsonObject(), owner = server.account.user(num(c, "ownerId"));
        for (String key : new String[]{"id", "name", "brief", "addMode", "thumbnail"}) {
            v.add(key, c.get(key));
        }
        v.addProperty("createUser", text(owner, "name"));
        v.addProperty("createUserMobile", text(owner, "phone"));
        v.addProperty("totalUser", joined.size());
        v.addProperty("ismember", joined.containsKey(user) ? 1 : 0);
        if (full) {
            v.add("password", c.get("password"));
            JsonArray users = new JsonArray();
            for (Map.Entry<Long, String> m : joined.entrySet()) {
                JsonObject u = new JsonObject(), account = server.account.user(m.getKey());
                u.addProperty("userId", m.getKey());
                u.addProperty("userName", text(account, "name"));
                u.addProperty("phone", text(account, "phone"));
                u.addProperty("avatar", text(account, "avatar"));
                u.addProperty("joinTime", m.getValue());
                users.add(u);
            }
            v.add("classUsers", users);
        }
        return v;
    }
}
