/*
 * Stand-in for the app's server (the real one can't be had): a small HTTP server on loopback with
 * in-memory state, answering in the envelope the app reads: {"code":0,"message":..,"object":..},
 * code != 0 with a message when a call is refused. Login keeps a session cookie "sid".
 * Run: see README ("Stand-ins"); port from -Dserver.port (default 8088). Paths served:
 *   /api/user/   verifycode, register, password/forget, login, logout, password, info, name,
 *                address, avatar (multipart upload)                                [AccountArea]
 *   /api/terminal/   list, info, check, bind, alias, unbind, link/open, link/close, recovery, firm,
 *                firm/upgrade, usage, playlist, resource, play, playlist/play, playlist/first,
 *                playlist/add, playlist/delete, resource/delete, player, pattern       [PenArea]
 *   /api/task/   add, cancel, first, progress, list; /api/message; /api/search/terminal   [PenArea]
 *   /api/stand-in/cooee   what the Cooee stand-in broadcasts, as the pen that heard it reports it
 *   /api/record/ file (multipart upload), add, modify, delete, detail, mine, ranking,
 *                ranking/more                                                      [RecordArea]
 *   /api/note/   user, user/bound, search, class, class/bound, detail, class/detail, bind, unbind,
 *                resource/mine, resource/lib                                       [NoteArea]
 *   /api/class/  create, modify, mine/detail, detail, password, join, member/delete, delete,
 *                created, joined, search, resource (read-packs)                    [ClassArea]
 *   /api/resource/  detail, files, ranking, classify, {id}/favorite, {id}/unfavorite, {id}/praise
 *   /api/comment/   list, add;  /api/favorite, /api/favorite/clean;  /api/category;  /api/banner,
 *                   /api/banner/detail;  /api/podcast, /api/podcast/album, /api/podcast/album/sub,
 *                   /api/podcast/{id}/resource, /api/podcast/{id}/resource/album;  /api/search
 *                   (seeded from stubs/server/catalogue.json)                      [LibraryArea]
 *   /api/baby/      list, add, edit?id=, name?id=, delete?id=, avatar (upload)        [BabyArea]
 *   /api/update, /api/feedback   (the latest version: catalogue.json "update")     [OtherArea]
 *   /api/download/{name}, /prpen/api/download/{name}   files stored by uploads, else the seed
 *                   files of stubs/server/files/
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class StandInServer {
    static final Gson GSON = new Gson();
    private final HttpServer http;
    private final Map<String, Long> sessions = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    public final AccountArea account = new AccountArea();
    public final PenArea pens = new PenArea(this);
    public final RecordArea records = new RecordArea(this);
    public final NoteArea notes = new NoteArea(this);
    public final ClassArea classes = new ClassArea(this);
    /** The catalogue: other areas read resources through library.resource(id). */
    public final LibraryArea library;
    public final BabyArea baby = new BabyArea();
    public final OtherArea other;

    /** One area of the server: answers the paths under its prefix with the reply's data. */
    interface Area {
        Object answer(Call call) throws Refusal;
    }

    /** A refused call: its message goes to the app; a null message means no such path (404). */
    static class Refusal extends Exception {
        Refusal(String message) {
            super(message);
        }
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(Integer.getInteger("server.port", 8088));
        System.out.println("stand-in server on http://127.0.0.1:" + server.port() + "/");
    }

    /** Starts on 127.0.0.1 at port (0 = any free port). */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        serve("/api/user/", account);
        serve("/api/terminal/", pens);
        serve("/api/task/", pens::task);
        serve("/api/message", pens::messages);
        serve("/api/search/terminal", pens::search);
        serve("/api/stand-in/cooee", pens::cooee);
        serve("/api/record/", records);
        serve("/api/note/", notes);
        serve("/api/class/", classes);
        JsonObject catalogue = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/server/catalogue.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        String downloads = "http://" + http.getAddress().getAddress().getHostAddress() + ":" + port() + "/api/download/";
        library = new LibraryArea(account, downloads, catalogue);
        library.records = records;
        for (String prefix : new String[]{"resource/", "comment/", "favorite", "category", "banner", "podcast", "search"}) {
            serve("/api/" + prefix, library);
        }
        serve("/api/baby/", baby);
        JsonObject update = catalogue.getAsJsonObject("update");
        update.addProperty("document", downloads + update.remove("file").getAsString());
        other = new OtherArea(update);
        serve("/api/update", other);
        library.penState = pens::state;
        serve("/api/feedback", other);
        HttpHandler download = new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                String path = ex.getRequestURI().getPath();
                String name = path.substring(path.indexOf("/api/download/") + 14);
                byte[] data = files.get(name);
                Path seed = Paths.get("stubs/server/files", name);
                if (data == null && !name.contains("..") && Files.isRegularFile(seed)) {
                    data = Files.readAllBytes(seed);
                }
                send(ex, data == null ? 404 : 200, data == null ? new byte[0] : data);
            }
        };
        http.createContext("/api/download/", download);
        http.createContext("/prpen/api/download/", download);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    void serve(final String prefix, final Area area) {
        http.createContext(prefix, new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                JsonObject reply = new JsonObject();
                int status = 200;
                try {
                    Call call = new Call(ex, ex.getRequestURI().getPath().substring(prefix.length()));
                    reply.add("object", GSON.toJsonTree(area.answer(call)));
                    reply.addProperty("code", 0);
                    reply.addProperty("message", call.message);
                } catch (Refusal r) {
                    status = r.getMessage() == null ? 404 : 200;
                    reply.addProperty("code", status == 404 ? 404 : 1);
                    reply.addProperty("message", r.getMessage() == null ? "没有这个接口" : r.getMessage());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    status = 500;
                    reply.addProperty("code", 500);
                    reply.addProperty("message", String.valueOf(e));
                }
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                send(ex, status, reply.toString().getBytes(StandardCharsets.UTF_8));
            }
        });
    }

    private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    /** One request: its sub-path, query, body and the session's user. */
    class Call {
        final HttpExchange ex;
        final String path;
        final Map<String, String> query = new HashMap<>();
        final byte[] body;
        String message = "成功";

        Call(HttpExchange ex, String path) throws IOException {
            this.ex = ex;
            this.path = path;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    String[] kv = pair.split("=", 2);
                    // the app encodes each value twice (distribute/UrlFormatter)
                    query.put(kv[0], kv.length < 2 ? "" : URLDecoder.decode(URLDecoder.decode(kv[1], "UTF-8"), "UTF-8"));
                }
            }
            InputStream in = ex.getRequestBody();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
            body = buf.toByteArray();
        }

        JsonObject json() throws Refusal {
            JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            if (!e.isJsonObject()) {
                throw new Refusal("请求数据有误");
            }
            return e.getAsJsonObject();
        }

        Long userId() {
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            for (String c : cookie == null ? new String[0] : cookie.split(";\\s*")) {
                if (c.startsWith("sid=") && sessions.containsKey(c.substring(4))) {
                    return sessions.get(c.substring(4));
                }
            }
            return null;
        }

        long requireUser() throws Refusal {
            Long id = userId();
            if (id == null) {
                throw new Refusal("请先登录");
            }
            return id;
        }

        void openSession(long userId) {
            String sid = UUID.randomUUID().toString();
            sessions.put(sid, userId);
            ex.getResponseHeaders().add("Set-Cookie", "sid=" + sid + "; Path=/");
        }

        void closeSession() {
            sessions.values().remove(userId());
        }

        /** Stores the multipart upload's file under name; returns its download URL. */
        String storeUpload(String name) throws Refusal {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            int b = type == null ? -1 : type.indexOf("boundary=");
            if (b < 0) {
                throw new Refusal("没有上传文件");
            }
            byte[] start = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            byte[] end = ("\r\n--" + type.substring(b + 9)).getBytes(StandardCharsets.ISO_8859_1);
            int from = indexOf(body, start, 0) + start.length;
            int to = indexOf(body, end, from);
            if (from < start.length || to < 0) {
                throw new Refusal("没有上传文件");
            }
            files.put(name, Arrays.copyOfRange(body, from, to));
            return "http://" + ex.getRequestHeaders().getFirst("Host") + "/api/download/" + name;
        }
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
