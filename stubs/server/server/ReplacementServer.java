// Stand-in for the app's server (which cannot be had): a small working replacement on the JDK's HTTP server,
// in memory, on 127.0.0.1:8088. This file is its core: routing, the Status envelope, bearer tokens and uploads.
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

/**
 * serve() answers /files/ paths from filesDir and passes every other request to read(), which
 * collects headers with lowercased names, query, urlencoded or multipart form values and uploads
 * into a Call kept as lastCall. A pending failNext answer is sent once and then cleared; otherwise
 * the route for the exact path runs. A returned Page becomes code "0" with data and count, any
 * other value code "200" with data, and a thrown Fail its own code, all with HTTP 200; unknown
 * paths get 404 and other exceptions 500. Ids count up from 1001 via newId().
 */
public class ReplacementServer {
    public static final String BASE_URL = "http://portal.example:8088";
    static final Gson GSON = new Gson();

    /** A handler answers with the data of a success envelope, or throws Fail. */
    public interface Route {
        Object handle(Call call) throws Exception;
    }

    /** A failure answer: the Status envelope with this code and message. */
    public static class Fail extends RuntimeException {
        final String code;

        public Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One page of a list: answered with code "0" and the total count. */
    public static class Page {
        final List<?> data;
        final int count;

        public Page(List<?> data, int count) {
            this.data = data;
            this.count = count;
        }
    }

    /** What arrived with one request, kept for the back office and for tests. */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, List<String>> form = new LinkedHashMap<>();
        public final List<Upload> files = new ArrayList<>();
        public byte[] body = new byte[0];
        final ReplacementServer server;

        Call(ReplacementServer server, String method, String path) {
            this.server = server;
            this.method = method;
            this.path = path;
        }

        public String param(String name) {
            List<String> values = form.get(name);
            return values != null ? values.get(0) : query.get(name);
        }

        public int intParam(String name, int otherwise) {
            String value = param(name);
            return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
        }

        public <T> T json(Class<T> type) {
            return GSON.fromJson(new String(body, StandardCharsets.UTF_8), type);
        }

        /** The user of the bearer token, or code "1401". */
        public Account user() {
            String auth = headers.getOrDefault("authorization", "");
            Account account = server.tokens.get(auth.startsWith("Bearer ") ? auth.substring(7) : auth);
            if (account == null) throw new Fail("1401", "用户未登录或登录已过期");
            return account;
        }
    }

    /** One uploaded file part. */
    public static class Upload {
        public final String field;
        public final String fileName;
        public final byte[] bytes;

        Upload(String field, String fileName, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    private final HttpServer http;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    final Map<String, Account> tokens = new ConcurrentHashMap<>();
    final Map<String, Account> accounts = new ConcurrentHashMap<>();
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    final List<Map<String, String>> suggestions = new CopyOnWriteArrayList<>();
    final ConcurrentSkipListMap<Long, Contracts.Document> documents = new ConcurrentSkipListMap<>();
    final ConcurrentSkipListMap<Long, Contracts.Contract> contracts = new ConcurrentSkipListMap<>();
    final AtomicLong ids = new AtomicLong(1000);
    final File filesDir;
    public volatile Call lastCall;
    private volatile int failStatus;
    private volatile String failBody;

    public ReplacementServer() throws IOException {
        filesDir = Files.createTempDirectory("replacement-server").toFile();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 8088), 0);
        http.createContext("/", this::serve);
        route("api/file/uploadImgsToQiniu", call -> {
            List<Map<String, String>> urls = new ArrayList<>();
            for (Upload upload : call.files) urls.add(urlOf(store(upload.fileName, upload.bytes)));
            return urls;
        });
        route("api/file/uploadFileToQiniu", call -> urlOf(store(call.files.get(0).fileName, call.files.get(0).bytes)));
        Accounts.install(this);
        Certification.install(this);
        Contracts.install(this);
    }

    public ReplacementServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The SMS code last sent to this phone for this purpose ("login", "register", "forgetPwd", "sign"). */
    public String smsCode(String phone, String purpose) {
        return smsCodes.get(phone + "/" + purpose);
    }

    /** Back office: a registered user who is logged in; returns the session token. */
    public String addUser(String phone, String name, String passwordHash) {
        return Accounts.login(this, Accounts.create(this, phone, name, passwordHash));
    }

    /** Back office: approves the user's submitted company ("2") and gives it a generated seal image. */
    public void approveCompany(String phone) throws IOException {
        Certification.approveCompany(this, phone);
    }

    /** Back office: a contract in state "1" between two registered users; returns its id. */
    public long addContract(String senderPhone, String recipientPhone, String name, String endTime) throws IOException {
        return Contracts.addContract(this, senderPhone, recipientPhone, name, endTime);
    }

    /** The contract's state as the app reads it ("4" once past endTime and unfinished). */
    public String contractState(long id) {
        return Contracts.fresh(contracts.get(id)).state;
    }

    /** The URL of the user's saved signature image, or null. */
    public String signatureUrl(String phone) {
        Map<String, Object> signature = accounts.get(phone).signature;
        return signature == null ? null : (String) signature.get("url");
    }

    /** The suggestions submitted so far, each as its form fields. */
    public List<Map<String, String>> suggestions() {
        return suggestions;
    }

    public void route(String path, Route route) {
        routes.put("/" + path, route);
    }

    /** The next request is answered with this HTTP status and a Status body, as a failing server would. */
    public void failNext(int status, String code, String message) {
        failBody = GSON.toJson(envelope(code, message));
        failStatus = status;
    }

    /** Stores bytes as a file served under /files/ and returns its URL, with the name escaped. */
    public String store(String name, byte[] bytes) throws IOException {
        String safe = UUID.randomUUID().toString().substring(0, 8) + "-" + new File(name == null ? "file" : name).getName();
        Files.write(new File(filesDir, safe).toPath(), bytes);
        return BASE_URL + "/files/" + URLEncoder.encode(safe, "UTF-8").replace("+", "%20");
    }

    static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static Map<String, String> urlOf(String url) {
        Map<String, String> info = new LinkedHashMap<>();
        info.put("url", url);
        return info;
    }

    static Map<String, Object> envelope(String code, String message) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("message", message);
        return map;
    }

    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/")) {
                File file = new File(filesDir, new File(path.substring(7)).getName());
                if (!file.isFile()) {
                    send(exchange, 404, "text/plain", new byte[0]);
                } else {
                    String type = Files.probeContentType(file.toPath());
                    send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
                }
                return;
            }
            Call call = read(exchange, path);
            lastCall = call;
            if (failStatus != 0) {
                int status = failStatus;
                failStatus = 0;
                sendJson(exchange, status, failBody);
                return;
            }
            Route route = routes.get(path);
            Map<String, Object> answer;
            if (route == null) {
                sendJson(exchange, 404, GSON.toJson(envelope("404", "no such path: " + path)));
                return;
            }
            try {
                Object data = route.handle(call);
                if (data instanceof Page) {
                    answer = envelope("0", "列表请求成功");
                    answer.put("data", ((Page) data).data);
                    answer.put("count", ((Page) data).count);
                } else {
                    answer = envelope("200", "请求成功");
                    answer.put("data", data);
                }
            } catch (Fail fail) {
                answer = envelope(fail.code, fail.getMessage());
            }
            sendJson(exchange, 200, GSON.toJson(answer));
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(exchange, 500, GSON.toJson(envelope("500", String.valueOf(e))));
        }
    }

    private Call read(HttpExchange exchange, String path) throws IOException {
        Call call = new Call(this, exchange.getRequestMethod(), path);
        exchange.getRequestHeaders().forEach((k, v) -> call.headers.put(k.toLowerCase(), v.get(0)));
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String[] pair : pairs(rawQuery)) call.query.put(pair[0], pair[1]);
        }
        call.body = readAll(exchange.getRequestBody());
        String type = call.headers.getOrDefault("content-type", "");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String[] pair : pairs(new String(call.body, StandardCharsets.UTF_8))) {
                call.form.computeIfAbsent(pair[0], k -> new ArrayList<>()).add(pair[1]);
            }
        } else if (type.startsWith("multipart/form-data")) {
            Multipart.parse(call, type.substring(type.indexOf("boundary=") + 9));
        }
        return call;
    }

    private static List<String[]> pairs(String text) throws IOException {
        List<String[]> pairs = new ArrayList<>();
        for (String part : text.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String key = eq < 0 ? part : part.substring(0, eq);
            String value = eq < 0 ? "" : part.substring(eq + 1);
            pairs.add(new String[]{URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8")});
        }
        return pairs;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
