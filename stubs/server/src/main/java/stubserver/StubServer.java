// Stand-in server (stubs/server): entry point, routing and HTTP plumbing of the replacement for the app's backend, TMDB and OpenSubtitles.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the servers the app talks to and that can't be had here: the app's own API (paths
 * under /api/), the TMDB and OpenSubtitles paths (matched at the end of the path, under whatever
 * base path the app's hidden base URLs give) and the purchase-code status service (always
 * refuses). Routing looks at the request path only, never at the Host header, so one setting that
 * points the app's HTTP clients at 127.0.0.1:PORT is enough. Data comes from data/*.json on the
 * class path; accounts, favourites, comments, ratings and the rest are kept in memory per server.
 * Start: {@code java -cp ... stubserver.StubServer PORT} (0 = a free port) or {@link #start(int)}.
 */
public final class StubServer {

    /** One answer: status, content type and body. */
    record Res(int status, String type, byte[] body) {
    }

    /** What a handler is given: method, path, query, form fields, uploaded files and headers. */
    static final class Req {
        String method;
        String path;
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> form = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, List<String>> headers = new HashMap<>();
        List<String> params = new ArrayList<>();

        /** The i-th placeholder of the route, URL-decoded. */
        String p(int i) {
            return params.get(i);
        }

        /** A form field, else a query parameter, else null. */
        String f(String name) {
            String v = form.get(name);
            return v != null ? v : query.get(name);
        }

        int page() {
            try {
                return Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
            } catch (NumberFormatException e) {
                return 1;
            }
        }

        List<String> header(String name) {
            return headers.getOrDefault(name.toLowerCase(), List.of());
        }
    }

    interface Handler {
        Res handle(Req r) throws Exception;
    }

    private record Route(String method, Pattern pattern, Handler handler) {
    }

    static final Gson GSON = new Gson();

    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    final String base;
    final JsonObject settings;
    final Catalog catalog;
    final Accounts accounts;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        settings = data("settings.json");
        catalog = new Catalog(this, data("catalog.json"));
        accounts = new Accounts(this, data("users.json"));
        catalog.register();
        accounts.register();
        http.createContext("/", this::exchange);
        http.setExecutor(executor);
    }

    /** Starts a server on 127.0.0.1 at the given port; 0 takes a free port. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT, the address that the app's clients are to be pointed at. */
    public String baseUrl() {
        return base;
    }

    /** A held answer's path and latches (see {@link #holdFile}). */
    private record Hold(String path, java.util.concurrent.CountDownLatch sent, java.util.concurrent.CountDownLatch gate) {
    }

    /** The answer held, or null. */
    private volatile Hold held;

    /**
     * Holds the answer to a GET of the path (e.g. a download's file, /files/media/NAME): its first byte is
     * sent, then {@code sent} is counted down and the rest waits until {@code gate} is (a fetch caught while it runs).
     */
    public void holdFile(String path, java.util.concurrent.CountDownLatch sent, java.util.concurrent.CountDownLatch gate) {
        held = new Hold(path, sent, gate);
    }

    /** The reset token last made by password/email for this address (the server mails nothing). */
    public String resetToken(String email) {
        synchronized (this) {
            return accounts.resetTokens.get(email.toLowerCase());
        }
    }

    /** Adds a coupon to the settings' list that coupons/apply accepts (the list ships with none that is valid). */
    public void addCoupon(String code, int premiumDays, String expiresAt, int maxUses) {
        JsonObject coupon = new JsonObject();
        coupon.addProperty("code", code);
        coupon.addProperty("premium_days", premiumDays);
        coupon.addProperty("expires_at", expiresAt);
        coupon.addProperty("max_uses", maxUses);
        synchronized (this) {
            settings.getAsJsonArray("coupons").add(coupon);
        }
    }

    /**
     * A payment that the provider (PayPal or Stripe) completed, as the test's own call: updatePaypal records a plan
     * only for such a transaction, once (with none, every payment is refused, as the billing side answers unpaid).
     */
    public void paidAtProvider(String transactionId) {
        synchronized (this) {
            accounts.paidTransactions.add(transactionId);
        }
    }

    /** A subscription that the provider ended, as the test's own call: the backend's next expiration check ends the plan it paid. */
    public void endedAtProvider(String transactionId) {
        synchronized (this) {
            accounts.endedTransactions.add(transactionId);
        }
    }

    /** The reports (report/...) kept so far, each as "title: text". */
    public List<String> reports() {
        synchronized (this) {
            return accounts.reports();
        }
    }

    /** The suggestions (suggest/...) kept so far, each as "title: text". */
    public List<String> suggestions() {
        synchronized (this) {
            return accounts.suggestions();
        }
    }

    /** Sets one value of the config that settings/{code} answers, as the panel's settings page does. */
    public void setting(String name, int value) {
        synchronized (this) {
            settings.getAsJsonObject("config").addProperty(name, value);
        }
    }

    /** Sets one text value of the config that settings/{code} answers. */
    public void setting(String name, String value) {
        synchronized (this) {
            settings.getAsJsonObject("config").addProperty(name, value);
        }
    }

    /** Makes a title premium-only (kind: movies, series, animes or streaming; its id), as the panel's title page does. */
    public void premiumOnly(String kind, String id) {
        synchronized (this) {
            catalog.find(kind, id).addProperty("premuim", 1);
            if (kind.equals("streaming")) {
                // A live stream's premium flag is also "vip", the field that the app's live TV plays read.
                catalog.find(kind, id).addProperty("vip", 1);
            }
        }
    }

    /** Turns a title's or an episode's stream off (enable_stream 0; an episode by its id, under its series' or anime's kind), as the panel's pages do. */
    public void streamOff(String kind, String id) {
        synchronized (this) {
            JsonObject title = catalog.find(kind, id);
            (title != null ? title : catalog.episode(kind, id)[0]).addProperty("enable_stream", 0);
        }
    }

    /** Publishes a release of the app that params answers, as the panel's update page does; forced or not. */
    public void release(String version, boolean forced) {
        synchronized (this) {
            settings.getAsJsonObject("params").addProperty("version", version);
            settings.getAsJsonObject("params").addProperty("force_update", forced);
        }
    }

    /** Path prefixes whose requests fail: answered with the status, or (0) dropped unanswered. */
    private final Map<String, Integer> failing = new java.util.concurrent.ConcurrentHashMap<>();

    /** Fails each later request whose path starts with the prefix: an answer with the HTTP status, or with 0 a dropped connection. */
    public void failPath(String pathPrefix, int code) {
        failing.put(pathPrefix, code);
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("listening on " + server.port());
    }

    /** Reads data/NAME from the class path; "{base}" in it becomes this server's address. */
    JsonObject data(String name) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/data/" + name)) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base);
            return JsonParser.parseString(text).getAsJsonObject();
        }
    }

    /** A route of the app's own API, under /api/. */
    void api(String method, String path, Handler h) {
        add(method, "/api/", path, h);
    }

    /** A TMDB, OpenSubtitles or status route: matched at the end of the path, any prefix before. */
    void external(String method, String path, Handler h) {
        add(method, "(?:/.*)?/", path, h);
    }

    /** A file this server makes (images, media, subtitles, avatars), under /files/. */
    void files(String path, Handler h) {
        add("GET", "/files/", path, h);
    }

    private void add(String method, String prefix, String path, Handler h) {
        StringBuilder regex = new StringBuilder("^").append(prefix);
        Matcher m = Pattern.compile("\\{[^}]+}").matcher(path);
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
            last = m.end();
        }
        regex.append(Pattern.quote(path.substring(last))).append("/?$");
        routes.add(new Route(method, Pattern.compile(regex.toString()), h));
    }

    static Res json(int status, JsonElement body) {
        return new Res(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static Res ok(JsonElement body) {
        return json(200, body);
    }

    static Res error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return json(status, o);
    }

    private void exchange(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req r = read(ex);
            res = error(404, "Not found: " + r.path);
            boolean pathKnown = false;
            Integer failed = failing.entrySet().stream().filter(f -> r.path.startsWith(f.getKey())).map(Map.Entry::getValue).findFirst().orElse(null);
            if (failed != null && failed == 0) {
                ex.close();
                return;
            }
            for (Route route : failed != null ? List.<Route>of() : routes) {
                Matcher m = route.pattern.matcher(r.path);
                if (!m.matches()) {
                    continue;
                }
                pathKnown = true;
                if (!route.method.equals(r.method)) {
                    continue;
                }
                for (int i = 1; i <= m.groupCount(); i++) {
                    r.params.add(URLDecoder.decode(m.group(i), StandardCharsets.UTF_8));
                }
                synchronized (this) {
                    res = route.handler.handle(r);
                }
                pathKnown = false;
                break;
            }
            if (pathKnown) {
                res = error(405, "Method not allowed");
            }
            if (failed != null) {
                res = error(failed, "Failed: " + r.path);
            }
        } catch (Exception e) {
            res = error(500, String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", res.type);
        ex.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            Hold hold = held;
            if (hold != null && hold.path.equals(ex.getRequestURI().getRawPath()) && res.body.length > 1) {
                out.write(res.body, 0, 1);
                out.flush();
                hold.sent.countDown();
                try {
                    hold.gate.await(60, java.util.concurrent.TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                out.write(res.body, 1, res.body.length - 1);
            } else {
                out.write(res.body);
            }
        }
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getRawPath();
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v));
        parsePairs(ex.getRequestURI().getRawQuery(), r.query);
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) {
            return r;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parsePairs(new String(body, StandardCharsets.UTF_8), r.form);
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), body, r);
        }
        return r;
    }

    private static void parsePairs(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Text parts go to the form, parts with a file name (or with no name at all) to the files; bytes are kept as sent. */
    private static void parseMultipart(String boundary, byte[] body, Req r) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (part.startsWith("--") || headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4, Math.max(headEnd + 4, part.length() - 2));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (!name.find()) {
                // A part sent without a disposition (the profile editor's avatar) is a file without a name.
                r.files.put("", bytes);
                continue;
            }
            if (head.contains("filename=")) {
                r.files.put(name.group(1), bytes);
            } else {
                r.form.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }
}
