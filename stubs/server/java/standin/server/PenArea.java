/*
 * Stand-in server (see StandInServer): the reading pens, which the server commands (a device, not
 * rebuilt). Each pen's state (owner, alias, Wi-Fi and long connection, firmware, resources with their
 * download queue, playlist, player, usage per day) changes on each command; the queue advances with
 * time while the pen is on Wi-Fi. Factory pens and firmware come from stubs/server/pens.json; the
 * Cooee stand-in's broadcast arrives at /api/stand-in/cooee as the pen that heard it reports it.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

public class PenArea implements StandInServer.Area {
    static final long RATE = 512 << 10, DEFAULT_SIZE = 2 << 20; // bytes a pen downloads a second; size of an unknown resource
    static final String KEY = "milalix";
    private final StandInServer server;
    private final Seed seed;
    private final List<Pen> pens = new ArrayList<>();
    private final Map<Long, List<Msg>> messages = new HashMap<>();
    private final Random random = new Random();

    static class Seed {
        String firm, totalCap;
        Map<String, String> latest;
        List<Map<String, String>> pens;
    }

    /** A pen; its fields are those of TerminalInfo. */
    static class Pen {
        long id;
        String alias, sn, mac, firm, currentCap, totalCap;
        int battery, wifi = 1, link = 1;
        transient long owner, user, announcedAt, lastStep = System.currentTimeMillis(), on = lastStep;
        transient String ssid;
        transient final List<Res> res = new ArrayList<>(), playlist = new ArrayList<>();
        transient Res current;
        transient int playing, mode; // playing 1, paused 2; mode 0 in order, 1 random, 2 one on repeat
        transient final TreeMap<Long, Map<String, Use>> usage = new TreeMap<>();
    }

    /** A resource on a pen (oid: one file of a multi-file resource); its fields are those of TerminalResourceInfo and DownloadInfo. */
    static class Res {
        long resourceId, terminalId, oid, size, downloadedSize;
        int type, status, model; // status: 0 queued, 6 downloading, 1 downloaded
        String name, thumbnail, ages;

        /** The app names a file by type 0 (CloudReadInfo.FILE_RESOURCE) and its oid, a whole resource by its type. */
        boolean is(Res o) {
            return o.resourceId == resourceId && o.oid == oid && (o.type == 0 || o.type == type);
        }

        Res as(int status, int model) {
            Res r = StandInServer.GSON.fromJson(StandInServer.GSON.toJsonTree(this), Res.class);
            r.status = status;
            r.model = model;
            return r;
        }
    }

    static class Use {
        String name;
        int count;
        transient int cat;
    }

    static class Msg {
        String createTime, content;
        int type;
    }

    PenArea(StandInServer server) {
        this.server = server;
        try {
            seed = StandInServer.GSON.fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/pens.json")), StandardCharsets.UTF_8), Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (Map<String, String> p : seed.pens) {
            newPen(p.get("sn"), p.get("mac"));
        }
    }

    private Pen newPen(String sn, String mac) {
        Pen pen = new Pen();
        pen.id = pens.size() + 1;
        pen.sn = sn;
        pen.mac = mac;
        pen.firm = seed.firm;
        pen.totalCap = seed.totalCap;
        pens.add(pen);
        return pen;
    }

    /** The download state {status, downloadedSize} of a resource or one of its files on a pen, or null (LibraryArea.PenState). */
    long[] state(long terminalId, long resourceId, long fileId) {
        for (Pen pen : pens) {
            if (pen.id == terminalId) {
                step(pen, 0);
                for (Res r : pen.res) {
                    if (r.resourceId == resourceId && r.oid == fileId) {
                        return new long[]{r.status, r.downloadedSize};
                    }
                }
            }
        }
        return null;
    }

    /** The catalogue's or the recordings' entry of a resource (name, thumbnail, ages, size, type, files), counting a download. */
    private JsonObject entry(Res item) {
        JsonObject c = item.type / 100 == 3 ? server.records.record(item.resourceId) : server.library.resourceJson(item.resourceId);
        if (c != null && item.type / 100 == 3) {
            c.addProperty("downloadCount", c.get("downloadCount").getAsLong() + 1);
        } else if (c != null) {
            server.library.countDownload(item.resourceId);
        }
        return c;
    }

    @Override
    public Object answer(StandInServer.Call call) throws StandInServer.Refusal {
        switch (call.path) {
            case "list": {
                long user = call.requireUser();
                List<Pen> mine = new ArrayList<>();
                for (Pen pen : pens) {
                    if (pen.owner == user) {
                        mine.add(view(pen));
                    }
                }
                return mine;
            }
            case "info":
                return view(pen(call, "id"));
            case "check": {
                long user = call.requireUser(), since = System.currentTimeMillis() - num(call, "elapsed", 0) - 2000;
                Pen found = null;
                for (Pen pen : pens) {
                    if (pen.owner == 0 && pen.user == (int) user && pen.announcedAt >= since) {
                        found = pen;
                    }
                }
                if (found == null) {
                    throw new StandInServer.Refusal("没有检测到点读笔,请确认笔已连上Wi-Fi后重试");
                }
                return view(found);
            }
            case "bind": {
                long user = call.requireUser(), code = num(call, "id", 0);
                String alias = alias(call);
                Pen found = null;
                for (Pen pen : pens) {
                    if (pen.id == code || pen.sn.equals(String.valueOf(code))) {
                        found = pen;
                    }
                }
                if (found == null) {
                    throw new StandInServer.Refusal("没有找到该点读笔");
                }
                if (found.owner != 0 && found.owner != user) {
                    throw new StandInServer.Refusal("该点读笔已被其他用户绑定");
                }
                found.owner = user;
                found.alias = alias;
                message(found, 1, "绑定了点读笔「" + alias + "」");
                call.message = "绑定成功";
                return view(found);
            }
            case "alias": {
                Pen pen = pen(call, "id");
                pen.alias = alias(call);
                message(pen, 1, "点读笔改名为「" + pen.alias + "」");
                return null;
            }
            case "unbind": {
                Pen pen = pen(call, "id");
                message(pen, 1, "解绑了点读笔「" + pen.alias + "」");
                pen.owner = 0;
                pen.user = 0;
                return null;
            }
            case "link/open":
            case "link/close": {
                Pen pen = pen(call, "id");
                pen.link = call.path.endsWith("open") ? 1 : 0;
                message(pen, 1, "「" + pen.alias + "」的长连接已" + (pen.link == 1 ? "打开" : "关闭"));
                return null;
            }
            case "recovery": {
                Pen pen = pen(call, "id");
                // Recovery changes no pen state in this stub. It only records a notice for the
                // owner.
                message(pen, 1, "「" + pen.alias + "」已恢复默认视频");
                return null;
            }
            case "firm": {
                Pen pen = pen(call, "id");
                JsonObject firm = new JsonObject();
                firm.addProperty("isNew", seed.latest.get("version").equals(pen.firm) ? 1 : 0);
                firm.addProperty("newVersion", seed.latest.get("version"));
                firm.addProperty("newContent", seed.latest.get("content"));
                return firm;
            }
            case "firm/upgrade": {
                Pen pen = pen(call, "id");
                if (!seed.latest.get("version").equals(call.query.get("version"))) {
                    throw new StandInServer.Refusal("没有这个固件版本");
                }
                if (pen.firm.equals(call.query.get("version"))) {
                    throw new StandInServer.Refusal("已是最新版本");
                }
                pen.firm = call.query.get("version");
                message(pen, 3, "「" + pen.alias + "」的固件已升级到" + pen.firm);
                return null;
            }
            case "usage":
                return usage(pen(call, "id"), cats(num(call, "tab", 0)), num(call, "before", System.currentTimeMillis()), num(call, "days", 7));
            case "playlist": {
                Pen pen = pen(call, "id");
                List<Res> list = new ArrayList<>();
                for (Res r : pen.playlist) {
                    list.add(r.as(r == pen.current ? pen.playing : 0, pen.mode));
                }
                return page(list, 0, list.size());
            }
            case "resource": {
                Pen pen = pen(call, "id");
                return page(inCats(pen.res, cats(num(call, "tab", 0)), ""), (int) num(call, "from", 0), (int) num(call, "max", 10));
            }
            case "play": {
                Res item = body(call);
                Pen pen = pen(call, item.terminalId);
                play(pen, downloaded(pen, item));
                return null;
            }
            case "playlist/play": {
                Res item = body(call);
                Pen pen = pen(call, item.terminalId);
                play(pen, inPlaylist(pen, item));
                return null;
            }
            case "playlist/first": {
                Res item = body(call);
                Pen pen = pen(call, item.terminalId);
                Res r = inPlaylist(pen, item);
                pen.playlist.remove(r);
                pen.playlist.add(0, r);
                return null;
            }
            case "playlist/add": {
                Res item = body(call);
                Pen pen = pen(call, item.terminalId);
                Res r = downloaded(pen, item);
                if (pen.playlist.contains(r)) {
                    throw new StandInServer.Refusal("已在播放列表中");
                }
                pen.playlist.add(r);
                return null;
            }
            case "playlist/delete": {
                Res item = body(call);
                Pen pen = pen(call, item.terminalId);
                drop(pen, inPlaylist(pen, item), false);
                return null;
            }
            case "resource/delete": {
                List<Res> gone = new ArrayList<>();
                for (Res item : StandInServer.GSON.fromJson(new String(call.body, StandardCharsets.UTF_8), Res[].class)) {
                    Pen pen = pen(call, item.terminalId);
                    Res r = find(pen, item);
                    if (r != null) {
                        drop(pen, r, true);
                        gone.add(r);
                    }
                }
                if (gone.isEmpty()) {
                    throw new StandInServer.Refusal("没有找到要删除的资源");
                }
                return gone;
            }
            case "player":
                return player(pen(call, "id"), call.query.get("command"));
            case "pattern": {
                Pen pen = pen(call, "id");
                int mode = (int) num(call, "pattern", -1);
                if (mode < 0 || mode > 2) {
                    throw new StandInServer.Refusal("没有这种播放模式");
                }
                pen.mode = mode;
                return null;
            }
            default:
                throw new StandInServer.Refusal(null);
        }
    }

    /** /api/task/: the download queue. */
    Object task(StandInServer.Call call) throws StandInServer.Refusal {
        switch (call.path) {
            case "add": {
                List<Res> added = new ArrayList<>();
                for (Res item : StandInServer.GSON.fromJson(new String(call.body, StandardCharsets.UTF_8), Res[].class)) {
                    Pen pen = pen(call, item.terminalId);
                    Res had = find(pen, item);
                    if (had == null || !had.is(item)) {
                        JsonObject c = entry(item);
                        Res r = item.as(0, 0);
                        r.name = text(c, "name", item.name == null ? "资源" + item.resourceId : item.name);
                        r.thumbnail = text(c, "thumbnail", item.thumbnail);
                        r.ages = text(c, "ages", item.ages);
                        r.size = c != null && c.has("size") && c.get("size").getAsLong() > 0 ? c.get("size").getAsLong() : DEFAULT_SIZE;
                        r.type = r.type == 0 && c != null ? c.get("type").getAsInt() : r.type;
                        for (JsonElement f : item.oid != 0 && c != null && c.has("files") ? c.getAsJsonArray("files") : new JsonArray()) {
                            if (f.getAsJsonObject().get("id").getAsLong() == item.oid) {
                                r.name = text(f.getAsJsonObject(), "name", r.name);
                                r.size = f.getAsJsonObject().get("size").getAsLong();
                            }
                        }
                        r.downloadedSize = 0;
                        pen.res.add(r);
                        step(pen, 0);
                        added.add(r);
                    }
                }
                if (added.isEmpty()) {
                    throw new StandInServer.Refusal("资源已在点读笔的下载列表中");
                }
                call.message = "已加入下载队列";
                return added;
            }
            case "cancel": {
                Res item = body(call);
                Pen pen = pen(call, item.terminalId);
                Res r = queued(pen, item);
                pen.res.remove(r);
                step(pen, 0);
                return null;
            }
            case "first": {
                Res item = body(call);
                Pen pen = pen(call, item.terminalId);
                Res r = queued(pen, item);
                for (Res o : pen.res) {
                    o.status = o.status == 6 ? 0 : o.status;
                }
                pen.res.remove(r);
                pen.res.add(0, r);
                step(pen, 0);
                return null;
            }
            case "progress": {
                Pen pen = pen(call, num(call, "terminalId", -1));
                Res item = new Res();
                item.resourceId = num(call, "resourceId", -1);
                item.type = (int) num(call, "type", -1);
                Res r = find(pen, item);
                if (r == null) {
                    throw new StandInServer.Refusal("没有这个下载任务");
                }
                step(pen, r.size / 4); // each report from the pen also moves the queue on
                return r;
            }
            case "list": { // the whole queue: the callers pass (99,99) and (0,1) for the same list
                List<Res> all = inCats(pen(call, num(call, "terminalId", -1)).res, null, call.query.get("key"));
                return page(all, 0, all.size());
            }
            default:
                throw new StandInServer.Refusal(null);
        }
    }

    /** /api/message: the user's notices, newest first. */
    Object messages(StandInServer.Call call) throws StandInServer.Refusal {
        List<Msg> list = new ArrayList<>(messages.getOrDefault(call.requireUser(), Collections.<Msg>emptyList()));
        Collections.reverse(list);
        return list;
    }

    /** /api/search/terminal: the pen's resources of a tab whose name holds the keyword. */
    Object search(StandInServer.Call call) throws StandInServer.Refusal {
        Pen pen = pen(call, num(call, "terminalId", -1));
        String key = call.query.get("key");
        if (key == null || key.trim().isEmpty()) {
            throw new StandInServer.Refusal("检索条件不能为空!");
        }
        List<Res> found = inCats(pen.res, cats(num(call, "tab", 0)), key.trim());
        return page(found, 0, found.size());
    }

    /** /api/stand-in/cooee: a pen heard the Wi-Fi broadcast, joined that network and reports the user it carried. */
    Object cooee(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject in = call.json();
        if (!KEY.equals(text(in, "key", ""))) {
            throw new StandInServer.Refusal("密钥错误");
        }
        int user = Integer.parseInt(text(in, "user", "0"));
        String ssid = text(in, "ssid", "");
        for (Pen pen : pens) { // the same unbound pen hearing the same broadcast again
            if (pen.owner == 0 && pen.user == user && ssid.equals(pen.ssid)) {
                pen.announcedAt = System.currentTimeMillis();
                return null;
            }
        }
        long sn = Long.parseLong(pens.get(pens.size() - 1).sn) + 1;
        // A broadcast heard by no known unbound pen creates a new pen on the spot. Its serial is
        // one past the last pen's serial, and its MAC is built from that serial's low 24 bits.
        Pen pen = newPen(String.valueOf(sn), String.format("A4:5E:60:%02X:%02X:%02X", sn >> 16 & 255, sn >> 8 & 255, sn & 255));
        pen.ssid = ssid;
        pen.user = user;
        pen.announcedAt = System.currentTimeMillis();
        return null;
    }

    private Pen pen(StandInServer.Call call, String key) throws StandInServer.Refusal {
        return pen(call, num(call, key, -1));
    }

    /** The caller's pen with that id, its queue brought up to now. */
    private Pen pen(StandInServer.Call call, long id) throws StandInServer.Refusal {
        long user = call.requireUser();
        for (Pen pen : pens) {
            if (pen.id == id && pen.owner == user) {
                step(pen, 0);
                return pen;
            }
        }
        throw new StandInServer.Refusal("没有找到该点读笔");
    }

    /** Downloads for the time gone by, plus extra bytes, in queue order. */
    private void step(Pen pen, long extra) {
        // Download progress is simulated here rather than reported by a device. Each call adds
        // RATE bytes for every second since the last step, or nothing while wifi is 0. It also
        // adds the extra bytes, and the budget fills queued resources in list order.
        long now = System.currentTimeMillis(), budget = extra + (pen.wifi == 0 ? 0 : (now - pen.lastStep) * RATE / 1000);
        pen.lastStep = now;
        for (Res r : pen.res) {
            if (r.status != 1) {
                r.status = 6;
                long take = Math.min(budget, r.size - r.downloadedSize);
                r.downloadedSize += take;
                budget -= take;
                if (r.downloadedSize < r.size) {
                    return;
                }
                r.status = 1;
                message(pen, 2, "「" + r.name + "」已下载到「" + pen.alias + "」");
            }
        }
    }

    private Pen view(Pen pen) {
        long used = 0;
        for (Res r : pen.res) {
            used += r.downloadedSize;
        }
        pen.currentCap = size(used);
        // The battery level is worked out from the time since this pen object was created, not
        // read from a device: 100 minus one point per five minutes, never below 5. For example,
        // after one hour it shows 88.
        pen.battery = (int) Math.max(5, 100 - (System.currentTimeMillis() - pen.on) / 300000);
        return pen;
    }

    private static String size(long bytes) {
        String[] units = {"B", "KB", "MB", "GB"};
        double s = bytes;
        int u = 0;
        for (; s >= 1024 && u < 3; u++) {
            s /= 1024;
        }
        return new java.text.DecimalFormat("#.#").format(s) + units[u];
    }

    private void play(Pen pen, Res r) {
        pen.current = r;
        pen.playing = 1;
        Use use = pen.usage.computeIfAbsent(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                d -> new LinkedHashMap<>()).computeIfAbsent(r.resourceId + ":" + r.type, k -> new Use());
        use.name = r.name;
        use.cat = r.type / 100;
        use.count++;
    }

    private Object player(Pen pen, String command) throws StandInServer.Refusal {
        if (pen.current == null) {
            throw new StandInServer.Refusal("当前没有播放的资源");
        }
        switch (String.valueOf(command)) {
            case "pause":
                pen.playing = 2;
                return null;
            case "resume":
                pen.playing = 1;
                return null;
            case "next":
            case "previous": {
                int n = pen.playlist.size(), at = pen.playlist.indexOf(pen.current);
                if (n == 0) {
                    throw new StandInServer.Refusal("播放列表为空");
                }
                int to = pen.mode == 1 && n > 1 ? (at + 1 + random.nextInt(n - 1)) % n
                        : command.equals("next") ? (at + 1) % n : (Math.max(at, 0) + n - 1) % n;
                play(pen, pen.playlist.get(Math.max(to, 0)));
                return null;
            }
            default:
                throw new StandInServer.Refusal("未知的播放命令");
        }
    }

    /** Usage of the tab's kinds per day before the cursor, newest first, at most that many days. */
    private Object usage(Pen pen, int[] cats, long before, long days) {
        List<Map<String, Object>> dates = new ArrayList<>();
        long cursor = before;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        for (Map.Entry<Long, Map<String, Use>> day : pen.usage.headMap(before, false).descendingMap().entrySet()) {
            List<Use> uses = new ArrayList<>();
            for (Use use : day.getValue().values()) {
                if (has(cats, use.cat)) {
                    uses.add(use);
                }
            }
            if (dates.size() == days) {
                break;
            }
            if (!uses.isEmpty()) {
                uses.sort((a, b) -> b.count - a.count);
                Map<String, Object> date = new LinkedHashMap<>();
                date.put("date", format.format(new Date(day.getKey())));
                date.put("usages", uses);
                dates.add(date);
            }
            cursor = day.getKey();
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("timestamp", cursor);
        info.put("dates", dates);
        return info;
    }

    private void drop(Pen pen, Res r, boolean fromPen) {
        pen.playlist.remove(r);
        if (fromPen) {
            pen.res.remove(r);
            step(pen, 0);
        }
        if (pen.current == r) {
            pen.current = null;
            pen.playing = 0;
        }
    }

    /** The resource named by item; a row that sends no oid also names one of the resource's files. */
    private static Res find(Pen pen, Res item) {
        Res file = null;
        for (Res r : pen.res) {
            if (r.is(item)) {
                return r;
            }
            file = file == null && item.oid == 0 && r.resourceId == item.resourceId && r.type == item.type ? r : file;
        }
        return file;
    }

    private static Res downloaded(Pen pen, Res item) throws StandInServer.Refusal {
        Res r = find(pen, item);
        if (r == null || r.status != 1) {
            throw new StandInServer.Refusal(r == null ? "该资源不在点读笔上" : "资源还没有下载完成");
        }
        return r;
    }

    private static Res queued(Pen pen, Res item) throws StandInServer.Refusal {
        Res r = find(pen, item);
        if (r == null || r.status == 1) {
            throw new StandInServer.Refusal(r == null ? "没有这个下载任务" : "资源已经下载完成");
        }
        return r;
    }

    private static Res inPlaylist(Pen pen, Res item) throws StandInServer.Refusal {
        Res r = find(pen, item);
        if (pen.playlist.contains(r)) {
            return r;
        }
        throw new StandInServer.Refusal("该资源不在播放列表中");
    }

    /** The kinds (type / 100) a tab shows: read, play (with recordings), files, recordings, audio. */
    private static int[] cats(long tab) throws StandInServer.Refusal {
        switch ((int) tab) {
            case 1: return new int[]{1};
            case 2: return new int[]{2, 3};
            case 4: return new int[]{4};
            case 2048: return new int[]{3};
            case 4096: return new int[]{2};
            default: throw new StandInServer.Refusal("没有这个分类");
        }
    }

    private static boolean has(int[] cats, int cat) {
        for (int c : cats) {
            if (c == cat) {
                return true;
            }
        }
        return false;
    }

    private static List<Res> inCats(List<Res> all, int[] cats, String key) {
        List<Res> list = new ArrayList<>();
        for (Res r : all) {
            if ((cats == null || has(cats, r.type / 100)) && (key == null || r.name.toLowerCase().contains(key.toLowerCase()))) {
                list.add(r);
            }
        }
        return list;
    }

    private static Map<String, Object> page(List<?> all, int from, int max) {
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("content", all.subList(Math.min(Math.max(from, 0), all.size()), Math.min(Math.max(from, 0) + Math.max(max, 0), all.size())));
        page.put("total", all.size());
        return page;
    }

    private void message(Pen pen, int type, String content) {
        if (pen.owner != 0) {
            Msg msg = new Msg();
            msg.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
            msg.content = content;
            msg.type = type;
            messages.computeIfAbsent(pen.owner, u -> new ArrayList<>()).add(msg);
        }
    }

    private static String alias(StandInServer.Call call) throws StandInServer.Refusal {
        String alias = call.query.get("alias");
        if (alias == null || alias.trim().isEmpty()) {
            throw new StandInServer.Refusal("别名不能为空");
        }
        return alias.trim();
    }

    private static Res body(StandInServer.Call call) throws StandInServer.Refusal {
        call.json();
        return StandInServer.GSON.fromJson(new String(call.body, StandardCharsets.UTF_8), Res.class);
    }

    private static long num(StandInServer.Call call, String key, long otherwise) {
        String v = call.query.get(key);
        return v == null || v.isEmpty() ? otherwise : Long.parseLong(v);
    }

    private static String text(JsonObject in, String key, String otherwise) {
        return in != null && in.has(key) && !in.get(key).isJsonNull() ? in.get(key).getAsString() : otherwise;
    }
}
