/*
 * Stand-in for the app's REST backend (test source root), on the JDK's HttpServer and Gson, data in
 * memory seeded from /stubserver/seed.json. Every API path answers {resultCode, msg, data, ext};
 * except login and accessToken, each call must carry the common parameters and the sign that
 * TokenManger.createToken computes with the token issued to operatorId (else 20011). The Qiniu
 * upload host and the uploaded files are served here too (see Qiniu).
 *
 * Use: StubServer s = StubServer.start(0); ... s.baseUrl() ... s.store().evals ... s.stop();
 * Standalone: java -cp <gson.jar>:<classes> stubserver.StubServer [port]
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {
    interface Api {
        Map<String, Object> handle(Req r) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String ACCESS_KEY = "mfl-client-mobile";
    /** Paths answered without the common parameters and sign. */
    private static final Set<String> OPEN = Set.of("core/oauth/login", "core/oauth/accessToken");
    private static final String[] COMMON = {"appType", "clientVersion", "systemVersion", "clientPackage",
            "accessKey", "deviceId", "rdmTime", "operatorId", "schoolCode"};

    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Api> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    final Qiniu qiniu = new Qiniu(this);
    private Store store;
    boolean verbose;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        CoreApi.register(routes);
        EvalApi.register(routes);
        ReportApi.register(routes);
        MineApi.register(routes);
    }

    /** Starts a server on the port (0 = a free one), seeded from seed.json. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.http.start();
        s.reset();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Reseeds everything from seed.json: saved data, uploaded files and issued tokens are dropped. */
    public synchronized void reset() {
        try {
            store = Store.load(GSON, baseUrl());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the backend holds now. */
    public synchronized Store store() {
        return store;
    }

    /** Issues (or reissues) the access token of a user, as core/oauth/accessToken does. */
    public synchronized String issueToken(String userId) {
        String token = new BigInteger(128, random).toString(16);
        store.tokens.put(userId, token);
        return token;
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Recomputes the sign over the received common parameters with the token issued to operatorId. */
    private boolean signed(Req r) {
        String sign = r.query.get("sign");
        String token = r.operatorId() == null ? null : store.tokens.get(r.operatorId());
        if (sign == null || token == null) return false;
        TreeMap<String, String> sorted = new TreeMap<>();
        for (String k : COMMON) {
            if (!r.query.containsKey(k)) return false;
            sorted.put(k, r.query.get(k));
        }
        sorted.put("token", token);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) sb.append(e.getKey()).append(e.getValue());
        String md5 = md5(sb.toString());
        return md5.substring(8, md5.length() - 8).equals(sign);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            if (verbose) System.out.println(ex.getRequestMethod() + " /" + path);
            if (qiniu.handles(ex.getRequestMethod(), path)) {
                qiniu.handle(ex, path);
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String form = type != null && type.startsWith("application/x-www-form-urlencoded")
                    ? new String(body, StandardCharsets.UTF_8) : null;
            Map<String, Object> answer;
            synchronized (this) {
                Req r = new Req(this, store, ex.getRequestURI().getRawQuery(), form);
                Api api = routes.get(path);
                if (api == null) answer = Req.fail(Req.NOT_FOUND, "接口不存在:" + path);
                else if (!OPEN.contains(path) && !signed(r)) answer = Req.fail(Req.TOKEN_FAULT, "登录已失效,请重新登录");
                else if (store.emptyAnswers.contains(path)) answer = Req.ok(null);
                else {
                    try {
                        answer = api.handle(r);
                    } catch (Req.Fail f) {
                        answer = Req.fail(f.code, f.getMessage());
                    }
                }
            }
            send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8), null);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=UTF-8",
                    GSON.toJson(Req.fail(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8), null);
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body, Map<String, String> headers) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (headers != null) headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.verbose = true;
        System.out.println("Stand-in backend running at " + s.baseUrl());
        System.out.println("Qiniu upload host: localhost:" + s.port() + " (http), files at " + s.baseUrl() + "qiniu/file/<key>");
        System.out.println("Demo accounts (account / password - name - menus):");
        for (Store.Teacher t : s.store().teachers) {
            StringBuilder menus = new StringBuilder();
            for (Store.Menu m : t.menus) menus.append(' ').append(menuTree(m));
            System.out.println("  " + t.userCode + " / " + t.password + " - " + t.userName + " -" + menus);
        }
    }

    private static String menuTree(Store.Menu m) {
        if (m.children == null || m.children.isEmpty()) return m.menuCode;
        StringBuilder sb = new StringBuilder(m.menuCode).append('[');
        for (int i = 0; i < m.children.size(); i++) sb.append(i > 0 ? " " : "").append(menuTree(m.children.get(i)));
        return sb.append(']').toString();
    }
}
