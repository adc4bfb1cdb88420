/*
 * Stand-in server (see StandInServer): the read and play library under /api/resource/, /api/comment/,
 * /api/favorite, /api/category, /api/banner, /api/podcast and /api/search, seeded from
 * stubs/server/catalogue.json (StandInServer loads it); comments, favourites and praise are kept
 * per user in memory.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.Collator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LibraryArea implements StandInServer.Area, Library {
    /** One resource of the catalogue (read-pack, audio or shop item); type is its category's code. */
    public static class Resource {
        public long id, size, album, downloadCount, favoriteCount, praiseCount;
        public int type, oidFlag;
        public String name, thumbnail, brand, ages, brief, buyLink, oid, audition, time;
        public List<String> pictures;
        /** The files of a multi-file resource (type 115). */
        public List<Part> files;
    }

    public static class Part {
        public long id, size;
        public String name;
    }

    /** The pen area's download state {status, downloadedSize} of a resource's file (0: the whole resource) on a pen, or null. */
    public interface PenState {
        long[] of(long terminalId, long resourceId, long fileId);
    }

    /** Set by the pen area; without it every resource can be downloaded (status 7). */
    public PenState penState;

    private static final int PAGE = 10;
    private static final Pattern DIGITS = Pattern.compile("\\d+");
    private static final Pattern PATH_ID = Pattern.compile("/(\\d+)(?=/|$)");
    private final AccountArea account;
    private final String files;
    private final List<Resource> resources;
    private final List<JsonObject> categories, podcasters, albums, banners;
    private final Map<Long, List<JsonObject>> comments = new HashMap<>();
    private final Map<Long, Set<Long>> favorites = new HashMap<>();
    private final Map<Long, Set<Long>> praises = new HashMap<>();
    RecordArea records;

    private static class Catalogue {
        List<Resource> resources;
        List<JsonObject> categories, podcasters, albums, banners, comments;
    }

    /** files is the download URL that the catalogue's file names are joined to. */
    LibraryArea(AccountArea account, String files, JsonObject catalogue) {
        this.account = account;
        this.files = files;
        Catalogue c = StandInServer.GSON.fromJson(catalogue, Catalogue.class);
        resources = c.resources;
        categories = c.categories;
        podcasters = c.podcasters;
        albums = c.albums;
        banners = c.banners;
        for (Resource r : resources) {
            r.thumbnail = url(r.thumbnail);
            r.audition = url(r.audition);
            r.buyLink = url(r.buyLink);
            for (int i = 0; r.pictures != null && i < r.pictures.size(); i++) {
                r.pictures.set(i, url(r.pictures.get(i)));
            }
        }
        for (JsonObject comment : c.comments) {
            comments(comment.remove("resource").getAsLong()).add(comment);
        }
    }

    /** The resource with that id, or null. */
    public Resource resource(long id) {
        for (Resource r : resources) {
            if (r.id == id) {
                return r;
            }
        }
        return null;
    }

    @Override
    public JsonObject resourceJson(long id) {
        Resource r = resource(id);
        return r == null ? null : StandInServer.GSON.toJsonTree(r).getAsJsonObject();
    }

    @Override
    public List<JsonObject> resources() {
        List<JsonObject> all = new ArrayList<>();
        for (Resource r : resources) {
            all.add(StandInServer.GSON.toJsonTree(r).getAsJsonObject());
        }
        return all;
    }

    /** Counts one download of the resource to a pen (the "most downloaded" ranking). */
    public void countDownload(long id) {
        Resource r = resource(id);
        if (r != null) {
            r.downloadCount++;
        }
    }

    @Override
    public Object answer(StandInServer.Call call) throws StandInServer.Refusal {
        String path = call.ex.getRequestURI().getPath().substring(5);
        Matcher m = PATH_ID.matcher(path);
        long pathId = m.find() ? Long.parseLong(m.group(1)) : 0;
        switch (m.replaceFirst("/#")) {
            case "resource/detail":
                return view(call, find(num(call, "id")), num(call, "terminalId"));
            case "resource/files": {
                Resource r = find(num(call, "id"));
                List<JsonObject> rows = new ArrayList<>();
                for (Part part : r.files == null ? Collections.<Part>emptyList() : r.files) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", part.id);
                    row.addProperty("resourceId", r.id);
                    row.addProperty("terminalId", num(call, "terminalId"));
                    row.addProperty("aliasname", part.name);
                    row.addProperty("size", part.size);
                    row.addProperty("downloadCount", r.downloadCount);
                    row.addProperty("document", part.name);
                    penState(row, num(call, "terminalId"), r.id, part.id);
                    rows.add(row);
                }
                return page(call, rows, rows.size());
            }
            case "resource/ranking": {
                // read-packs only: not the shop's items (category 12)
                List<Resource> list = select(r -> r.type / 100 == 1 && parent(r.type) != 12);
                int type = (int) num(call, "type");
                Collections.sort(list, type == 1 ? order(1) : type == 3 ? order(3)
                        : Comparator.comparingLong((Resource r) -> -(r.praiseCount + r.favoriteCount)).thenComparingLong(r -> r.id));
                return page(call, views(call, list), PAGE);
            }
            case "resource/classify": {
                long code = num(call, "code");
                return sortedPage(call, r -> r.type == code || parent(r.type) == code);
            }
            case "resource/#/favorite": {
                count(pathId, "favoriteCount", 0);
                if (!favorites(call.requireUser()).add(pathId)) {
                    throw new StandInServer.Refusal("您已经收藏过了");
                }
                count(pathId, "favoriteCount", 1);
                call.message = "收藏成功";
                return null;
            }
            case "resource/#/unfavorite": {
                count(pathId, "favoriteCount", 0);
                if (!favorites(call.requireUser()).remove(pathId)) {
                    throw new StandInServer.Refusal("您还没有收藏这个资源");
                }
                count(pathId, "favoriteCount", -1);
                call.message = "已取消收藏";
                return null;
            }
            case "resource/#/praise": {
                count(pathId, "praiseCount", 0);
                if (!praises(pathId).add(call.requireUser())) {
                    throw new StandInServer.Refusal("您已经点过赞啦~");
                }
                count(pathId, "praiseCount", 1);
                call.message = "点赞成功";
                return null;
            }
            case "comment/list":
                return page(call, comments(num(call, "resourceId")), PAGE);
            case "comment/add": {
                JsonObject in = call.json();
                String content = in.has("content") && !in.get("content").isJsonNull() ? in.get("content").getAsString() : "";
                if (content.trim().isEmpty()) {
                    throw new StandInServer.Refusal("评论内容不能为空");
                }
                JsonObject user = account.user(call.requireUser());
                JsonObject comment = new JsonObject();
                comment.add("userName", user.get("name"));
                comment.add("userAvatar", user.get("avatar"));
                comment.addProperty("content", content);
                comment.addProperty("score", Math.max(0, Math.min(5, in.has("score") ? in.get("score").getAsInt() : 0)));
                comment.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                comments(num(call, "resourceId")).add(0, comment);
                call.message = "评论成功";
                return null;
            }
            case "favorite": {
                List<Resource> list = new ArrayList<>();
                int type = (int) num(call, "type");
                for (long id : favorites(call.requireUser())) {
                    Resource r = resource(id);
                    if (r != null && r.type / 100 == type) {
                        list.add(0, r);
                    }
                }
                return page(call, views(call, list), PAGE);
            }
            case "favorite/clean":
                for (long id : favorites(call.requireUser())) {
                    count(id, "favoriteCount", -1);
                }
                favorites.remove(call.requireUser());
                call.message = "收藏已清空";
                return null;
            case "category": {
                List<JsonObject> list = new ArrayList<>();
                long level = num(call, "level");
                for (JsonObject head : categories) {
                    if (head.get("pId").getAsInt() == 0 && head.get("level").getAsLong() == level) {
                        list.add(head);
                        for (JsonObject c : categories) {
                            if (c.get("pId").getAsInt() == head.get("id").getAsInt()) {
                                list.add(c);
                            }
                        }
                    }
                }
                return list;
            }
            case "banner": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject b : banners) {
                    list.add(banner(call, b, false));
                }
                return list;
            }
            case "banner/detail":
                for (JsonObject b : banners) {
                    if (b.get("id").getAsLong() == num(call, "id")) {
                        return banner(call, b, true);
                    }
                }
                throw new StandInServer.Refusal("专题不存在");
            case "podcast": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject p : podcasters) {
                    if (matches(p, call)) {
                        long id = p.get("id").getAsLong();
                        JsonObject v = p.deepCopy();
                        v.addProperty("avatar", url(text(p, "avatar")));
                        v.addProperty("resourceCount", select(r -> r.album != 0 && owner(r.album) == id).size());
                        list.add(v);
                    }
                }
                return page(call, list, PAGE);
            }
            case "podcast/album":
                // top-level albums, or every album whose name has the keyword
                return albums(call, a -> (a.get("pId").getAsLong() == 0 || !text(call.query, "key").trim().isEmpty())
                        && (num(call, "userId") == 0 || a.get("userId").getAsLong() == num(call, "userId")) && matches(a, call));
            case "podcast/album/sub":
                return albums(call, a -> a.get("pId").getAsLong() == num(call, "id"));
            case "podcast/#/resource":
                return sortedPage(call, r -> r.album != 0 && owner(r.album) == pathId);
            case "podcast/#/resource/album":
                return sortedPage(call, r -> r.album == pathId || parentAlbum(r.album) == pathId);
            case "search": {
                String key = text(call.query, "key").trim();
                if (key.isEmpty()) {
                    throw new StandInServer.Refusal("检索条件不能为空!");
                }
                int type = (int) num(call, "type");
                List<Resource> list = select(r -> r.type / 100 == type && (r.name.contains(key) || key.contains(r.name)
                        || r.brand != null && r.brand.contains(key)));
                Collections.sort(list, order(1));
                return page(call, views(call, list), PAGE);
            }
            default:
                throw new StandInServer.Refusal(null);
        }
    }

    /**
     * Adds by to a count of the resource, or of the record (RecordArea) with that id: records are
     * praised and kept as favourites through the same paths, and their ids never meet a resource's.
     */
    private void count(long id, String field, int by) throws StandInServer.Refusal {
        Resource r = resource(id);
        JsonObject record = r == null && records != null ? records.record(id) : null;
        if (r == null && record == null) {
            throw new StandInServer.Refusal("资源不存在");
        } else if (record != null) {
            record.addProperty(field, (record.has(field) ? record.get(field).getAsLong() : 0) + by);
        } else if (field.equals("praiseCount")) {
            r.praiseCount += by;
        } else {
            r.favoriteCount += by;
        }
    }

    /** Whether the user keeps the resource or record as a favourite, and has praised it. */
    boolean[] marks(Long user, long id) {
        return new boolean[]{user != null && favorites(user).contains(id), user != null && praises(id).contains(user)};
    }

    private Resource find(long id) throws StandInServer.Refusal {
        Resource r = resource(id);
        if (r == null) {
            throw new StandInServer.Refusal("资源不存在");
        }
        return r;
    }

    private List<Resource> select(Predicate<Resource> p) {
        List<Resource> list = new ArrayList<>();
        for (Resource r : resources) {
            if (p.test(r)) {
                list.add(r);
            }
        }
        return list;
    }

    /** The resources that p keeps, whose ages meet fromAge..toAge, in the sortType order, paged. */
    private JsonObject sortedPage(StandInServer.Call call, Predicate<Resource> p) {
        long from = call.query.containsKey("fromAge") ? num(call, "fromAge") : 0;
        long to = call.query.containsKey("toAge") ? num(call, "toAge") : 99;
        List<Resource> list = select(p.and(r -> {
            long[] ages = ages(r);
            return ages[0] < to && ages[1] > from;
        }));
        Collections.sort(list, order((int) num(call, "sortType")));
        return page(call, views(call, list), PAGE);
    }

    /** 1 newest, 3 most downloaded, 4 most commented, 5 by name. */
    private Comparator<Resource> order(int sortType) {
        Comparator<Resource> c;
        switch (sortType) {
            case 3:
                c = Comparator.comparingLong(r -> -r.downloadCount);
                break;
            case 4:
                c = Comparator.comparingLong(r -> -comments(r.id).size());
                break;
            case 5:
                c = Comparator.comparing(r -> r.name, Collator.getInstance(Locale.CHINA));
                break;
            default:
                c = Comparator.comparing((Resource r) -> r.time).reversed();
        }
        return c.thenComparingLong(r -> r.id);
    }

    /** The age range of "3-6岁" as {3, 6}; no digits: {0, 99}. */
    private static long[] ages(Resource r) {
        Matcher m = DIGITS.matcher(r.ages == null ? "" : r.ages);
        long[] ages = {0, 99};
        for (int i = 0; i < 2 && m.find(); i++) {
            ages[i] = Long.parseLong(m.group());
            if (i == 0) {
                ages[1] = ages[0];
            }
        }
        return ages;
    }

    private int parent(int categoryId) {
        for (JsonObject c : categories) {
            if (c.get("id").getAsInt() == categoryId) {
                return c.get("pId").getAsInt();
            }
        }
        return -1;
    }

    private JsonObject album(long id) {
        for (JsonObject a : albums) {
            if (a.get("id").getAsLong() == id) {
                return a;
            }
        }
        return null;
    }

    private long parentAlbum(long id) {
        JsonObject a = album(id);
        return a == null ? -1 : a.get("pId").getAsLong();
    }

    private long owner(long albumId) {
        JsonObject a = album(albumId);
        return a == null ? -1 : a.get("userId").getAsLong();
    }

    private String name(List<JsonObject> list, long id) {
        for (JsonObject o : list) {
            if (o.get("id").getAsLong() == id) {
                return text(o, "name");
            }
        }
        return "";
    }

    private JsonObject albums(StandInServer.Call call, Predicate<JsonObject> p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : albums) {
            if (p.test(a)) {
                long id = a.get("id").getAsLong();
                JsonObject v = a.deepCopy();
                v.addProperty("thumbnail", url(text(a, "thumbnail")));
                v.addProperty("publisher", name(podcasters, a.get("userId").getAsLong()));
                v.addProperty("resourceCount", select(r -> r.album == id || parentAlbum(r.album) == id).size());
                list.add(v);
            }
        }
        return page(call, list, PAGE);
    }

    private static boolean matches(JsonObject o, StandInServer.Call call) {
        return text(o, "name").contains(text(call.query, "key").trim());
    }

    private JsonObject banner(StandInServer.Call call, JsonObject b, boolean detail) {
        JsonObject v = b.deepCopy();
        v.remove("resources");
        v.addProperty("banner", url(text(b, "banner")));
        v.addProperty("url", url(text(b, "url")));
        if (detail) {
            List<Resource> list = new ArrayList<>();
            for (JsonElement id : b.getAsJsonArray("resources")) {
                list.add(resource(id.getAsLong()));
            }
            v.add("resources", StandInServer.GSON.toJsonTree(views(call, list)));
        }
        return v;
    }

    private List<JsonObject> views(StandInServer.Call call, List<Resource> list) {
        List<JsonObject> views = new ArrayList<>();
        for (Resource r : list) {
            views.add(view(call, r, 0));
        }
        return views;
    }

    /** The resource as the app reads it (ResourceInfo): counts, the user's flags, the state on the pen. */
    private JsonObject view(StandInServer.Call call, Resource r, long terminalId) {
        JsonObject v = StandInServer.GSON.toJsonTree(r).getAsJsonObject();
        v.remove("files");
        v.remove("album");
        List<JsonObject> list = comments(r.id);
        int good = 0;
        for (JsonObject c : list) {
            good += c.get("score").getAsInt() >= 4 ? 1 : 0;
        }
        v.addProperty("commentCount", list.size());
        v.addProperty("goodCommentPercent", list.isEmpty() ? 0 : Math.round(good * 100f / list.size()));
        v.addProperty("categoryType", r.type / 100);
        Long user = call.userId();
        v.addProperty("hasFavorite", user != null && favorites(user).contains(r.id) ? 1 : 0);
        v.addProperty("hasPraise", user != null && praises(r.id).contains(user) ? 1 : 0);
        penState(v, terminalId, r.id, 0);
        v.addProperty("download", v.get("status").getAsInt() != 7);
        return v;
    }

    private void penState(JsonObject v, long terminalId, long resourceId, long fileId) {
        long[] state = penState == null || terminalId == 0 ? null : penState.of(terminalId, resourceId, fileId);
        v.addProperty("status", state == null ? 7 : state[0]);
        v.addProperty("downloadedSize", state == null ? 0 : state[1]);
    }

    /** The page at from of max items (max from the query when it has one) with the total. */
    private static JsonObject page(StandInServer.Call call, List<?> items, int max) {
        int from = (int) Math.min(Math.max(num(call, "from"), 0), items.size());
        if (call.query.containsKey("max")) {
            max = (int) num(call, "max");
        }
        JsonObject page = new JsonObject();
        page.add("content", StandInServer.GSON.toJsonTree(items.subList(from, Math.min(items.size(), from + Math.max(max, 0)))));
        page.addProperty("total", items.size());
        return page;
    }

    private static long num(StandInServer.Call call, String key) {
        String value = call.query.get(key);
        return value != null && value.matches("-?\\d+") ? Long.parseLong(value) : 0;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String text(Map<String, String> query, String key) {
        return query.getOrDefault(key, "");
    }

    private String url(String name) {
        return name == null || name.isEmpty() || name.startsWith("http") ? name : files + name;
    }

    private List<JsonObject> comments(long resourceId) {
        return comments.computeIfAbsent(resourceId, k -> new ArrayList<>());
    }

    /** The user's favourites in the order they were added. */
    private Set<Long> favorites(long user) {
        return favorites.computeIfAbsent(user, k -> new LinkedHashSet<>());
    }

    private Set<Long> praises(long resourceId) {
        return praises.computeIfAbsent(resourceId, k -> new HashSet<>());
    }
}
