// Stand-in for the app's back end (stubs/server): a small HTTP server on 127.0.0.1 that answers every
// call of the app's Retrofit interfaces from an in-memory store seeded from seed.json. All of the
// app's base URLs (BASE_URL, BASE_URL_MICS, LAB_BASE_URL...) point here, so requests are routed on
// their path alone. Replies use the envelope the app parses (lib_base.base.BaseReponse: errors,
// confirmations, data, meta.paging, extraData, warnings). A call without a session cookie is refused
// with HTTP 403, which the app's BaseObserver answers by clearing the user and opening the log-in
// screen; business errors are HTTP 400 with errors[{code, message}], which BaseObserver shows.
// Tests start it in-process (StubServer.start(0)); main(port[, seed]) starts it for the start command.
package com.selvelix.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Routes routes;
    private final Specials specials;
    private final Generic generic;
    private final Reports reports;
    private final Flow flow;
    private final ColorLab colorLab;
    private final Materials materials;
    private final DiscountAudit discountAudit;
    private final Receipts receipts;
    private final Map<String, Long> sessions = new ConcurrentHashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private StubServer(int port, Path seed) throws IOException {
        store = new Store(seed);
        ClassLoader loader = StubServer.class.getClassLoader();
        routes = new Routes(loader, Routes.API);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        specials = new Specials(this);
        generic = new Generic(this);
        reports = new Reports(store);
        flow = new Flow(store);
        colorLab = new ColorLab(store);
        materials = new Materials(store);
        discountAudit = new DiscountAudit(store);
        receipts = new Receipts(store);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on 127.0.0.1 (port 0 picks a free one), seeded from Store.seedPath(). */
    public static StubServer start(int port) {
        return start(port, Store.seedPath());
    }

    public static StubServer start(int port, Path seed) {
        try {
            return new StubServer(port, seed);
        } catch (IOException e) {
            throw new IllegalStateException("stub server did not start: " + e, e);
        }
    }

    /** java StubServer [port [seed.json]]: serves until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = start(port, args.length > 1 ? Path.of(args[1]) : Store.seedPath());
        System.out.println("stub server on " + s.baseUrl() + " routes " + s.routes().counts());
        Thread.currentThread().join();
    }

    public int port() { return http.getAddress().getPort(); }

    /** http://127.0.0.1:PORT/ (with the trailing slash Retrofit base URLs need). */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public Store store() { return store; }

    public Routes routes() { return routes; }

    /** "METHOD path?query" of every request served, in order. */
    public List<String> requests() { return new ArrayList<>(requests); }

    /** A small PNG carrying text the way the OCR routes read it (see Specials). */
    public static byte[] ocrImage(String text) { return Specials.png(text); }

    /** The user id of a session, or null. */
    Long user(String session) { return session == null ? null : sessions.get(session); }

    String openSession(long userId) {
        String id = UUID.randomUUID().toString().replace("-", "");
        sessions.put(id, userId);
        return id;
    }

    void closeSession(String session) { if (session != null) sessions.remove(session); }

    /** One request: path without its leading slash, split into segments, and its query values. */
    static final class Call {
        final String method, path, session, contentType;
        final List<String> segs;
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final byte[] body;
        Long userId;

        Call(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            segs = path.isEmpty() ? List.of() : Arrays.asList(path.split("/"));
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                    String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                    query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
                }
            }
            String s = null;
            for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
                for (String c : header.split(";")) if (c.trim().startsWith("SESSION=")) s = c.trim().substring(8);
            }
            session = s;
            contentType = ex.getRequestHeaders().getFirst("Content-Type");
            body = ex.getRequestBody().readAllBytes();
        }

        String param(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        /** The data items of a BaseRequest body {data:[...]}, or an empty list. */
        List<JsonElement> items() {
            List<JsonElement> out = new ArrayList<>();
            if (body.length == 0) return out;
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject() && e.getAsJsonObject().has("data") && e.getAsJsonObject().get("data").isJsonArray()) {
                e.getAsJsonObject().getAsJsonArray("data").forEach(out::add);
            } else if (!e.isJsonNull()) {
                out.add(e);
            }
            return out;
        }

        JsonObject item() {
            List<JsonElement> i = items();
            return i.isEmpty() || !i.get(0).isJsonObject() ? new JsonObject() : i.get(0).getAsJsonObject();
        }
    }

    /** An HTTP answer. */
    record Reply(int status, String type, byte[] body, Map<String, String> headers) {
        static Reply json(int status, JsonElement e) {
            return new Reply(status, "application/json;charset=UTF-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8), new LinkedHashMap<>());
        }

        Reply cookie(String value) {
            headers.put("Set-Cookie", value);
            return this;
        }
    }

    /** The BaseReponse envelope around data items, with meta.paging when a page was cut. */
    static Reply ok(List<? extends JsonElement> data, JsonObject paging) {
        JsonObject o = new JsonObject();
        o.add("errors", new JsonArray());
        o.add("confirmations", new JsonArray());
        o.add("data", Store.array(data));
        JsonObject meta = new JsonObject();
        meta.add("paging", paging == null ? JsonNull.INSTANCE : paging);
        o.add("meta", meta);
        o.add("extraData", JsonNull.INSTANCE);
        o.add("warnings", new JsonArray());
        return Reply.json(200, o);
    }

    static Reply error(int status, String code, String message) {
        JsonObject err = new JsonObject();
        err.addProperty("code", code);
        err.addProperty("message", message);
        err.addProperty("reason", message);
        JsonObject o = new JsonObject();
        JsonArray errors = new JsonArray();
        errors.add(err);
        o.add("errors", errors);
        o.add("confirmations", new JsonArray());
        o.add("data", new JsonArray());
        return Reply.json(status, o);
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Call c = new Call(ex);
            requests.add(c.method + " " + c.path + (ex.getRequestURI().getRawQuery() == null ? "" : "?" + ex.getRequestURI().getRawQuery()));
            c.userId = user(c.session);
            reply = dispatch(c);
        } catch (RuntimeException e) {
            reply = error(500, "SERVER_ERROR", String.valueOf(e));
        }
        reply.headers().forEach((k, v) -> ex.getResponseHeaders().add(k, v));
        ex.getResponseHeaders().set("Content-Type", reply.type());
        boolean empty = reply.body().length == 0;
        ex.sendResponseHeaders(reply.status(), empty ? -1 : reply.body().length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!empty) out.write(reply.body());
        }
    }

    private Reply dispatch(Call c) {
        Reply own = specials.outsideApi(c);
        if (own != null) return own;
        Routes.Route r = routes.match(c.method, c.segs);
        if (r == null) return error(404, "NOT_FOUND", "没有这个接口: " + c.method + " " + c.path);
        String key = r.method() + " " + r.path();
        if (c.userId == null && !Specials.PUBLIC.contains(key)) return error(403, "UNAUTHENTICATED", "登录已失效，请重新登录");
        Reply special = specials.handle(key, r, c);
        if (special == null) special = reports.handle(key, c);
        if (special == null) special = flow.handle(key, c);
        if (special == null) special = colorLab.handle(key, c);
        if (special == null) special = materials.handle(key, r, c);
        if (special == null) special = discountAudit.handle(key, c);
        if (special == null) special = receipts.handle(key, c);
        return discountAudit.warn(key, c, special != null ? special : generic.handle(r, c));
    }
}
