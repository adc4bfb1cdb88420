/* Stand-in server (see StandInServer): the babies of each user under /api/baby/. */
package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BabyArea implements StandInServer.Area {
    private static final String[] FIELDS = {"name", "sex", "birth", "avatar"};
    private final Map<Long, List<JsonObject>> babies = new HashMap<>();
    private long lastId;
    private int uploads;

    @Override
    public Object answer(StandInServer.Call call) throws StandInServer.Refusal {
        List<JsonObject> mine = babies.computeIfAbsent(call.requireUser(), k -> new ArrayList<>());
        switch (call.path) {
            case "list": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject baby : mine) {
                    JsonObject v = baby.deepCopy();
                    v.addProperty("age", age(text(baby, "birth")));
                    list.add(v);
                }
                return list;
            }
            case "add": {
                JsonObject baby = new JsonObject();
                baby.addProperty("sex", 0);
                edit(baby, call.json(), true);
                baby.addProperty("id", ++lastId);
                mine.add(baby);
                call.message = "添加成功";
                return baby;
            }
            case "edit":
            case "name":
                edit(find(mine, call), call.json(), call.path.equals("name"));
                call.message = "修改成功";
                return null;
            case "delete":
                mine.remove(find(mine, call));
                call.message = "删除成功";
                return null;
            case "avatar":
                return call.storeUpload("baby/" + call.requireUser() + "-" + (++uploads));
            default:
                throw new StandInServer.Refusal(null);
        }
    }

    private static JsonObject find(List<JsonObject> mine, StandInServer.Call call) throws StandInServer.Refusal {
        for (JsonObject baby : mine) {
            if (baby.get("id").getAsString().equals(call.query.get("id"))) {
                return baby;
            }
        }
        throw new StandInServer.Refusal("宝宝不存在");
    }

    /** Copies the given fields; the name, when required or given, must not be empty. */
    private static void edit(JsonObject baby, JsonObject in, boolean nameRequired) throws StandInServer.Refusal {
        if ((nameRequired || in.has("name")) && text(in, "name").trim().isEmpty()) {
            throw new StandInServer.Refusal("宝宝小名不能为空");
        }
        for (String key : FIELDS) {
            if (in.has(key) && !in.get(key).isJsonNull()) {
                baby.add(key, in.get(key));
            }
        }
    }

    /** The age at today of a birth date "2019-3-7": "5岁", or "8个月" under a year; "" if none. */
    static String age(String birth) {
        Matcher m = Pattern.compile("\\d+").matcher(birth);
        int[] ymd = {0, 1, 1};
        for (int i = 0; i < 3 && m.find(); i++) {
            ymd[i] = Integer.parseInt(m.group());
        }
        if (ymd[0] == 0) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        int months = (now.get(Calendar.YEAR) - ymd[0]) * 12 + now.get(Calendar.MONTH) + 1 - ymd[1]
                - (now.get(Calendar.DATE) < ymd[2] ? 1 : 0);
        return months < 12 ? Math.max(months, 0) + "个月" : months / 12 + "岁";
    }

    private static String text(JsonObject in, String key) {
        return in.has(key) && !in.get(key).isJsonNull() ? in.get(key).getAsString() : "";
    }
}
