package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import network.api.ServiceLocator;

/**
 * Stand-in for the app's back end (the real server cannot be had here): a small HTTP server on
 * 127.0.0.1 serving every path of DivinationApi, answering {code, message, data} with code 0 for
 * success. SMS codes are printed to System.out instead of being sent. start() chooses a free port
 * and points the app at it (the system property ServiceLocator.BASE_URL_PROPERTY).
 */
public final class StubServer {
    static final SecureRandom random = new SecureRandom();
    static HttpServer server;
    static String baseUrl;
    static String latestVersion = "1.0";
    static String updateContent = "";
    static long nextId = 1;
    // phone -> last code sent; phone -> user id; token -> phone
    static final Map<String, String> codes = new HashMap<>();
    static final Map<String, Long> users = new HashMap<>();
    static final Map<String, String> tokens = new HashMap<>();
    // record id -> every computed result; phone -> the record ids the user saved, in saving order
    static final Map<Long, JsonObject> results = new HashMap<>();
    static final Map<String, List<Long>> records = new HashMap<>();
    static final List<String> feedback = new ArrayList<>();

    /**
     * Starts the server once and returns its base URL ("http://127.0.0.1:port/").
     */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", StubServer::handle);
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        System.setProperty(ServiceLocator.BASE_URL_PROPERTY, baseUrl);
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /**
     * The last code sent to a phone and not yet used, or null.
     */
    public static synchronized String smsCode(String phone) {
        return codes.get(phone);
    }

    public static synchronized boolean hasUser(String phone) {
        return users.containsKey(phone);
    }

    public static synchronized List<String> feedback() {
        return new ArrayList<>(feedback);
    }

    /**
     * The version /version/get reports; an app of an older version is told to update.
     */
    public static synchronized void setLatestVersion(String version, String content) {
        latestVersion = version;
        updateContent = content;
    }

    static void handle(HttpExchange exchange) throws IOException {
        JsonObject answer;
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            synchronized (StubServer.class) {
                answer = answer(exchange, exchange.getRequestURI().getPath(), body);
            }
        } catch (RuntimeException e) {
            answer = reply(1, "请求有误");
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static JsonObject answer(HttpExchange exchange, String path, JsonObject body) {
        switch (path) {
            case "/sms/send-code": {
                String phone = string(body, "phone");
                if (!phone.matches("\\d{11}")) return reply(1, "手机号格式不正确");
                String code = String.format("%04d", random.nextInt(10000));
                codes.put(phone, code);
                System.out.println("[stub server] SMS code for " + phone + ": " + code);
                return ok(new Gson().toJsonTree(true));
            }
            case "/login/phone": {
                String phone = string(body, "phone");
                String code = string(body, "code");
                if (!phone.matches("\\d{11}") || !code.matches("\\d{4}") || !code.equals(codes.get(phone))) {
                    return reply(1, "验证码错误");
                }
                codes.remove(phone);
                if (!users.containsKey(phone)) users.put(phone, nextId++);
                String token = UUID.randomUUID().toString();
                tokens.put(token, phone);
                JsonObject data = new JsonObject();
                data.addProperty("token", token);
                return ok(data);
            }
            case "/version/get": {
                JsonObject data = new JsonObject();
                data.addProperty("needUpdate", newer(latestVersion, appVersion(exchange)));
                data.addProperty("version", latestVersion);
                data.addProperty("content", updateContent);
                data.addProperty("downloadUrl", baseUrl + "download/little-" + latestVersion + ".apk");
                return ok(data);
            }
            case "/divination/time":
            case "/divination/number":
            case "/divination/random":
                return divination(exchange, path, body);
            default:
                break;
        }
        String phone = tokens.get(token(exchange));
        if (phone == null) return reply(401, "请先登录");
        List<Long> saved = records.computeIfAbsent(phone, p -> new ArrayList<>());
        switch (path) {
            case "/login/logout":
                tokens.remove(token(exchange));
                return ok(null);
            case "/user/delete": {
                String code = string(body, "code");
                if (!code.equals(codes.get(phone))) return reply(1, "验证码错误");
                codes.remove(phone);
                users.remove(phone);
                records.remove(phone);
                tokens.values().removeIf(phone::equals);
                return ok(null);
            }
            case "/feedback/submit": {
                String content = string(body, "content");
                if (content.trim().isEmpty() || content.length() > 500) return reply(1, "反馈内容应为1到500字");
                feedback.add(content);
                return ok(null);
            }
            case "/divination/save": {
                long id = body.get("recordId").getAsLong();
                if (!results.containsKey(id)) return reply(1, "记录不存在");
                if (!saved.contains(id)) saved.add(id);
                return ok(null);
            }
            case "/divination/recordList": {
                // oldest first: the records screen turns the list round to show the newest first
                List<Long> ids = new ArrayList<>(saved);
                ids.sort((a, b) -> Long.compare(results.get(a).get("createdTime").getAsLong(),
                        results.get(b).get("createdTime").getAsLong()));
                JsonArray list = new JsonArray();
                for (Long id : ids) {
                    JsonObject result = results.get(id);
                    JsonObject item = new JsonObject();
                    for (String key : new String[]{"createdTime", "inputText", "recordId", "type"}) {
                        item.add(key, result.get(key));
                    }
                    list.add(item);
                }
                return ok(list);
            }
            case "/divination/recordDetail": {
                long id = body.get("recordId").getAsLong();
                return saved.contains(id) ? ok(results.get(id)) : reply(1, "记录不存在");
            }
            case "/divination/recordDelete":
                return saved.remove(body.get("recordId").getAsLong()) ? ok(null) : reply(1, "记录不存在");
            default:
                return reply(404, "没有这个接口");
        }
    }

    /**
     * type 1 by time ("yyyy;M;d;H;m"), 2 by three numbers ("a;b;c"), 3 at random. Each result
     * is kept under a new record id, which /divination/save names.
     */
    static JsonObject divination(HttpExchange exchange, String path, JsonObject body) {
        String param = string(body, "inputParam");
        int type;
        int[] palaces;
        if (path.endsWith("time")) {
            int[] t = numbers(param, 5);
            type = 1;
            palaces = SixPalaces.countTime(t[0], t[1], t[2], t[3], t[4]);
        } else if (path.endsWith("number")) {
            int[] n = numbers(param, 3);
            for (int value : n) if (value < 1) throw new IllegalArgumentException(param);
            type = 2;
            palaces = SixPalaces.count(n[0], n[1], n[2]);
        } else {
            type = 3;
            param = (1 + random.nextInt(99)) + ";" + (1 + random.nextInt(99)) + ";" + (1 + random.nextInt(99));
            int[] n = numbers(param, 3);
            palaces = SixPalaces.count(n[0], n[1], n[2]);
        }
        JsonObject result = SixPalaces.describe(palaces);
        long id = nextId++;
        String phone = tokens.get(token(exchange));
        result.addProperty("recordId", id);
        result.addProperty("type", type);
        result.addProperty("inputParam", param);
        result.addProperty("inputText", string(body, "inputText"));
        result.addProperty("createdTime", System.currentTimeMillis());
        result.addProperty("isDeleted", 0);
        result.addProperty("userId", phone == null ? null : users.get(phone));
        results.put(id, result);
        return ok(result);
    }

    static int[] numbers(String param, int count) {
        String[] parts = param.split(";");
        if (parts.length != count) throw new IllegalArgumentException(param);
        int[] values = new int[count];
        for (int i = 0; i < count; i++) values[i] = Integer.parseInt(parts[i].trim());
        return values;
    }

    /**
     * The token of an "Authorization: Bearer token" header, or null.
     */
    static String token(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ")) return null;
        return header.substring(7);
    }

    static String appVersion(HttpExchange exchange) {
        String info = exchange.getRequestHeaders().getFirst("x-app-info");
        if (info == null) return "0";
        JsonElement name = JsonParser.parseString(info).getAsJsonObject().get("versionName");
        return name == null ? "0" : name.getAsString();
    }

    /**
     * Compares dotted versions number by number: "1.10" is newer than "1.9".
     */
    static boolean newer(String latest, String current) {
        String[] a = latest.split("\\.");
        String[] b = current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) return x > y;
        }
        return false;
    }

    static String string(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static JsonObject ok(JsonElement data) {
        JsonObject answer = reply(0, "成功");
        answer.add("data", data);
        return answer;
    }

    static JsonObject reply(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        return answer;
    }
}
