// Stands in for the app's backend server: an HTTP server (JDK com.sun.net.httpserver + Gson) that
// answers the app's 50 endpoints from in-memory state seeded by seed.json, serves the H5 pages, the
// seed's placeholder images (art/) and the uploaded files, and offers a few stub-only endpoints for
// what the parent app would do.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static stubserver.J.*;

/**
 * Usage: {@code StubServer s = StubServer.start(0); s.baseUrl(); ... s.stop();} or run {@link #main}.
 * Every answer is HTTP 200 with {"messageCode":200,"message":"success","result":...} ("extra" and
 * "type" too on the Extend endpoints); -110 when the token is missing, unknown or expired; 500 with a
 * message (and sometimes a result) when a request is refused.
 */
public final class StubServer {

    /** One request: merged query, form and JSON parameters, uploaded files, caller and base URL. */
    static final class Call {
        JsonObject p = new JsonObject();
        Map<String, Upload> files = new HashMap<>();
        Backend.Session session;
        String base;
        String tail;
    }

    /** An answer of an Extend endpoint: result plus extra (ResponseExtraBo). */
    static final class Reply {
        final JsonElement result;
        final JsonElement extra;

        Reply(JsonElement result, JsonElement extra) {
            this.result = result;
            this.extra = extra;
        }
    }

    /** An uploaded file part. */
    static final class Upload {
        final String fileName;
        final String contentType;
        final byte[] bytes;

        Upload(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private interface Handler {
        Object handle(Call c);
    }

    private static final class Route {
        final boolean open;
        final Handler h;

        Route(boolean open, Handler h) {
            this.open = open;
            this.h = h;
        }
    }

    private static final String[] H5_PAGES = {"aboutLevel", "privacy", "userAgreement", "childPrivacy", "childDownload",
            "parentDownload"};

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Backend backend;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final HttpServer http;
    private final ExecutorService pool;
    private final boolean verbose = Boolean.getBoolean("stub.verbose");

    private StubServer(String host, int port) throws IOException {
        backend = new Backend(loadSeed());
        registerRoutes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(host), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on 127.0.0.1 at the given port (0 picks a free one). */
    public static StubServer start(int port) {
        try {
            return new StubServer(System.getProperty("stub.host", "127.0.0.1"), port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start on port " + port, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    /** "http://127.0.0.1:<port>/". */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code issued for a mobile number (also printed to stdout), or null. */
    public String lastSmsCode(String mobile) {
        synchronized (backend) {
            return backend.lastSms.get(mobile == null ? "" : mobile.replaceAll("[^0-9]", ""));
        }
    }

    /** Standalone: port from the first argument or -Dstub.port (default 8080). */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8080);
        StubServer s = start(port);
        System.out.println("Stub server listening on " + s.baseUrl());
    }

    // ---- routes ----

    private void open(String path, Handler h) { routes.put(path, new Route(true, h)); }

    private void auth(String path, Handler h) { routes.put(path, new Route(false, h)); }

    private void registerRoutes() {
        Backend b = backend;
        Missions m = b.missions;
        Rewards r = b.rewards;
        // login (E1-E12)
        open("/login/mobile", b::loginSms);                                   // E1
        open("/login/password", b::loginPassword);                            // E2
        open("/appUser/isNewUser", b::isNewUser);                             // E3
        open("/sms/smsCode", b::sendSms);                                     // E4
        auth("/parent/switchChild/", b::switchChild);                         // E5 (+ childId)
        auth("/appUser/list", b::listProfiles);                               // E6
        open("/login/qrcode/isLogined", b::qrStatus);                         // E7
        auth("/appUser/findUserByUserId", b::findUser);                       // E8
        open("/qrcode/create", b::createQrCode);                              // E9
        auth("/appUser/update", b::updateProfile);                            // E10
        auth("/potentialimage/image", r::figureDetail);                       // E11
        auth("/potentialimage/list", r::figureList);                          // E12
        // common data, also needed before login (E13-E16)
        open("/appVersion/checkVersion", b::checkVersion);                    // E13
        open("/common/getChildTaskModelIcon", b::missionModels);              // E14
        open("/common/getAreaList", b::areaList);                             // E15
        open("/common/getConstants", b::constants);                           // E16
        auth("/childSummary/showChildSummary", r::childSummary);              // E17
        // missions (E18-E33)
        auth("/taskManger/todayTaskList", m::todayList);                          // E18
        auth("/taskrecord/child/evaluation", m::evaluate);                    // E19
        auth("/taskManger/add", m::add);                                      // E20
        auth("/taskManger/planCalendar/task", m::calendarTasks);              // E21
        auth("/taskManger/planCalendar/taskday", m::calendarDays);            // E22
        auth("/taskManger/deleteTask", m::delete);                            // E23
        auth("/taskManger/taskDetail", m::taskDetail);                        // E24
        auth("/taskManger/checkTodayTask", m::checkToday);                    // E25
        auth("/taskManger/getCoreTaskHis", m::history);                       // E26
        auth("/videoManager/prepareRecording", m::prepareRecording);          // E27
        auth("/videoManager/startRecording", m::startRecording);              // E28
        auth("/videoManager/stopRecording", m::stopRecording);                // E29
        auth("/taskManger/updateTask", m::update);                            // E30
        auth("/taskManger/updateTaskStatus", m::updateStatus);                // E31
        auth("/switchData/eventDataAdd", b::recordEvent);                     // E32
        auth("/taskManger/updateCheckType", m::check);                        // E33
        // wishes and coins (E34-E43)
        auth("/desireManager/add", r::addWish);                               // E34
        auth("/desireManager/delete", r::deleteWish);                         // E35
        auth("/desireManager/findDesireById", r::getWish);                    // E36
        auth("/taskrecord/desireReduceList", r::exchangeHistory);             // E37
        auth("/taskrecord/taskEfAddList", r::earnedHistory);                  // E38
        auth("/taskManger/findTaskVoByUserId", m::childTasks);                // E39
        auth("/desireManager/update", r::updateWish);                         // E40
        auth("/desireManager/findDesireByStatus", r::listWishes);             // E41
        auth("/desireManager/desireSelectByType", r::selectByType);           // E42
        auth("/taskrecord/exchangeEfForDesire", r::exchange);                 // E43
        // messages (E44-E47), medals (E48-E49), upload (E50)
        auth("/message/updateMsgVeiwStatusByuserIdAndMsgType", b::markAllRead); // E44
        auth("/message/messageIsNotViewTotal", b::unreadCount);               // E45
        auth("/message/listALlByUserIdAndMessageType", b::listMessages);      // E46
        auth("/message/updateMsgVeiwStatus", b::markMessageRead);             // E47
        auth("/medalManager/wall", r::wall);                                  // E48
        auth("/medalManager/wallDetail", r::wallDetail);                      // E49
        auth("/file/upload", b::upload);                                      // E50
        // Stub-only endpoints: what the parent app (or an operator) would do. Not part of the app's API.
        open("/stub/qrcode/confirm", b::stubQrConfirm);    // parent app scans/confirms a QR login
        open("/stub/mission/comment", m::stubComment);     // parent comments a finished mission
        open("/stub/wish/review", r::stubReview);          // parent confirms or refuses a wish
        open("/stub/appVersion", b::stubAppVersion);       // publish a new app version for E13
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            if (path.startsWith("/files/") && ex.getRequestMethod().matches("GET|HEAD")) {
                serveFile(ex, URLDecoder.decode(path.substring(7), StandardCharsets.UTF_8));
                return;
            }
            if (path.matches("/art/[\\w-]+\\.png") && ex.getRequestMethod().matches("GET|HEAD")) {
                byte[] png = resource(path.substring(1));
                send(ex, png == null ? 404 : 200, png == null ? "text/plain" : "image/png",
                        png == null ? "not found".getBytes(StandardCharsets.UTF_8) : png);
                return;
            }
            for (String page : H5_PAGES)
                if (path.equals("/" + page) || path.equals("/" + page + ".html")) {
                    byte[] html = resource("h5/" + page + ".html");
                    send(ex, html == null ? 404 : 200, "text/html; charset=utf-8",
                            html == null ? "<h1>Not found</h1>".getBytes(StandardCharsets.UTF_8) : html);
                    return;
                }
            Route route = routes.get(path);
            String tail = null;
            if (route == null && path.startsWith("/parent/switchChild/")) {
                route = routes.get("/parent/switchChild/");
                tail = path.substring("/parent/switchChild/".length());
            }
            JsonObject env;
            int status = 200;
            if (route == null) {
                status = 404;
                env = envelope(404, "Not found: " + path, null, null, false);
            } else {
                env = call(ex, route, tail);
                resolveArt(env, base(ex));
            }
            if (verbose) System.out.println(ex.getRequestMethod() + " " + path + " -> " + env.get("messageCode"));
            send(ex, status, "application/json; charset=utf-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private JsonObject call(HttpExchange ex, Route route, String tail) throws IOException {
        Call c = new Call();
        c.tail = tail;
        c.base = base(ex);
        try {
            parseQuery(ex.getRequestURI().getRawQuery(), c.p);
            parseBody(ex, c);
        } catch (RuntimeException e) {
            return envelope(400, "Malformed request: " + e.getMessage(), null, null, false);
        }
        synchronized (backend) {
            if (!route.open) {
                c.session = backend.session(ex.getRequestHeaders().getFirst("Authorization"));
                if (c.session == null)
                    return envelope(TOKEN_INVALID, "Your login has expired, please log in again", null, null, false);
            }
            try {
                Object out = route.h.handle(c);
                if (out instanceof Reply) {
                    Reply r = (Reply) out;
                    return envelope(200, "success", r.result, r.extra == null ? new JsonObject() : r.extra, true);
                }
                return envelope(200, "success", el(out), null, false);
            } catch (Fail f) {
                return envelope(f.code, f.getMessage(), f.result, null, false);
            } catch (RuntimeException e) {
                e.printStackTrace();
                return envelope(500, "Server error: " + e, null, null, false);
            }
        }
    }

    /** The server's address as the caller sees it. */
    private String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return host == null ? baseUrl() : "http://" + host + "/";
    }

    /** Fields whose seed value may name one of the placeholder images in resources/art. */
    private static final Set<String> ART_FIELDS = Set.of("originImage", "grayOriginImage", "singleHeadImage",
            "legWithLightImage", "levelIconPath", "ownLevelIconPath", "notOwnLevelIconPath", "taskModelIconPath", "iconPath");

    /** Answers the seed's art paths (art/<name>.png) as URLs of this server, as upload URLs are. */
    private static void resolveArt(JsonElement e, String base) {
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) resolveArt(x, base);
        if (!e.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
            JsonElement v = f.getValue();
            if (ART_FIELDS.contains(f.getKey()) && v.isJsonPrimitive() && v.getAsString().startsWith("art/"))
                f.setValue(new JsonPrimitive(base + v.getAsString()));
            else resolveArt(v, base);
        }
    }

    private static JsonObject envelope(int code, String message, JsonElement result, JsonElement extra, boolean extend) {
        JsonObject o = o("messageCode", code, "message", message, "result", result);
        if (extend) {
            o.add("extra", extra);
            put(o, "type", 0);
        }
        return o;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Upload f;
        synchronized (backend) {
            f = backend.uploads.get(name);
        }
        if (f == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, f.contentType == null || f.contentType.isEmpty() ? "application/octet-stream" : f.contentType, f.bytes);
    }

    // ---- request parsing ----

    private static void parseQuery(String raw, JsonObject into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.addProperty(k, v);
        }
    }

    private static void parseBody(HttpExchange ex, Call c) throws IOException {
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        if (body.length == 0) return;
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase(Locale.ROOT);
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/") || text.startsWith("--")) {
            parseMultipart(body, ex.getRequestHeaders().getFirst("Content-Type"), c);
        } else if (type.contains("x-www-form-urlencoded") || (!text.startsWith("{") && !text.startsWith("[") && text.contains("="))) {
            parseQuery(text, c.p);
        } else if (text.startsWith("{")) {
            JsonObject json = JsonParser.parseString(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : json.entrySet()) c.p.add(e.getKey(), e.getValue());
        }
    }

    private static void parseMultipart(byte[] body, String contentType, Call c) {
        String boundary = null;
        if (contentType != null)
            for (String part : contentType.split(";"))
                if (part.trim().toLowerCase(Locale.ROOT).startsWith("boundary="))
                    boundary = part.trim().substring(9).replace("\"", "");
        if (boundary == null) { // take it from the first line
            int eol = indexOf(body, "\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            boundary = new String(body, 2, Math.max(0, eol - 2), StandardCharsets.ISO_8859_1);
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] sep = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, sep, start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // CRLF before the next boundary
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
            String name = null, fileName = null, partType = null;
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    name = param(line, "name");
                    fileName = param(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    partType = line.substring(13).trim();
                }
            }
            if (name != null) {
                if (fileName != null) c.files.put(name, new Upload(fileName, partType, data));
                else c.p.addProperty(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String param(String header, String key) {
        for (String part : header.split(";")) {
            String t = part.trim();
            if (t.startsWith(key + "=")) return t.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int n = Math.max(0, from); n <= hay.length - needle.length; n++) {
            for (int k = 0; k < needle.length; k++) if (hay[n + k] != needle[k]) continue outer;
            return n;
        }
        return -1;
    }

    // ---- resources ----

    /**
     * A resource: from the class path (/name), else from the file system under -Dstub.resources,
     * stubs/server/src/main/resources or src/main/resources (relative to the working directory).
     */
    static byte[] resource(String name) {
        try (InputStream in = StubServer.class.getResourceAsStream("/" + name)) {
            if (in != null) return in.readAllBytes();
        } catch (IOException ignored) { }
        for (String dir : new String[]{System.getProperty("stub.resources"), "stubs/server/src/main/resources",
                "src/main/resources"}) {
            if (dir == null) continue;
            Path p = Path.of(dir, name);
            try {
                if (Files.isRegularFile(p)) return Files.readAllBytes(p);
            } catch (IOException ignored) { }
        }
        return null;
    }

    /** seed.json: -Dstub.seed (a file), else the resource seed.json. */
    private static String loadSeed() throws IOException {
        String file = System.getProperty("stub.seed");
        if (file != null) return Files.readString(Path.of(file));
        byte[] seed = resource("seed.json");
        if (seed == null) throw new IOException("seed.json not found (class path /seed.json or stubs/server/src/main/resources)");
        return new String(seed, StandardCharsets.UTF_8);
    }
}
