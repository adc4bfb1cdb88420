/*
 * Stand-in server (see StandInServer): /api/update compares the app's version with the latest
 * version record of stubs/server/catalogue.json ("update"), whose APK is served from the download
 * path; /api/feedback stores what users send.
 */
package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class OtherArea implements StandInServer.Area {
    /** The feedback received, oldest first: content, userId (0 when not logged in). */
    public final List<JsonObject> feedback = new ArrayList<>();
    private final JsonObject latest;

    /** latest: type, version, content and document (the APK's download URL). */
    OtherArea(JsonObject latest) {
        this.latest = latest;
    }

    @Override
    public Object answer(StandInServer.Call call) throws StandInServer.Refusal {
        if (call.ex.getRequestURI().getPath().endsWith("/feedback")) {
            JsonObject in = call.json();
            if (!in.has("content") || in.get("content").isJsonNull() || in.get("content").getAsString().trim().isEmpty()) {
                throw new StandInServer.Refusal("反馈内容不能为空");
            }
            JsonObject item = new JsonObject();
            item.add("content", in.get("content"));
            item.addProperty("userId", call.userId() == null ? 0 : call.userId());
            feedback.add(item);
            call.message = "感谢您的反馈";
            return null;
        }
        if (!call.path.isEmpty()) {
            throw new StandInServer.Refusal(null);
        }
        String version = latest.get("version").getAsString();
        JsonObject info = new JsonObject();
        boolean newer = String.valueOf(latest.get("type").getAsInt()).equals(call.query.get("type"))
                && compare(version, call.query.getOrDefault("version", "")) > 0;
        info.addProperty("hasNew", newer ? 1 : 0);
        info.addProperty("newver", version);
        info.add("content", latest.get("content"));
        info.add("document", latest.get("document"));
        return info;
    }

    /** Compares dotted versions part by part as numbers ("1.10" > "1.9"); a missing part is 0. */
    static int compare(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }
}
