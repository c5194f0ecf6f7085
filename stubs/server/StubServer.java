/*
 * Stand-in for the app's API server: serves each endpoint of the API (see README.md) from a JSON
 * data file whose top-level keys are the API paths, keeping only the list items whose fields
 * match the request's parameters. It serves images from stubs/server/img, keeps uploads and
 * avatar changes, and logs each reported ad behaviour. "{host}" in the data file stands for its
 * own address.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    private final HttpServer http;
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private JsonObject data;
    /** Each request as "GET path?query" or "POST path". */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** The reported ad behaviours, as sent. */
    public final List<JsonObject> behaviors = new CopyOnWriteArrayList<>();
    /** Paths that answer with an error. */
    public final Set<String> broken = ConcurrentHashMap.newKeySet();

    public StubServer(int port, String dataFile) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        load(dataFile);
    }

    public String getUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Serves dataFile from now on, forgetting the requests, uploads and breaks of before. */
    public void load(String dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(Path.of(dataFile)).replace("{host}", getUrl())).getAsJsonObject();
        requests.clear();
        behaviors.clear();
        broken.clear();
        uploads.clear();
    }

    public JsonObject getData() {
        return data;
    }

    public byte[] getUpload(String name) {
        return uploads.get(name);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(exchange.getRequestMethod() + " " + path + (query == null ? "" : "?" + query));
        byte[] body = exchange.getRequestBody().readAllBytes();
        byte[] file = path.startsWith("upload/") ? uploads.get(path.substring(7))
                : path.startsWith("img/") && Files.isRegularFile(Path.of("stubs/server", path)) ? Files.readAllBytes(Path.of("stubs/server", path)) : null;
        if (file != null) {
            send(exchange, 200, file);
            return;
        }
        if (broken.contains(path) || !data.has(path) && exchange.getRequestMethod().equals("GET")) {
            reply(exchange, 500, "no answer for " + path, JsonNull.INSTANCE);
            return;
        }
        JsonElement out;
        switch (path) {
            case "upload/image":
                String text = new String(body, StandardCharsets.ISO_8859_1);
                Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(text);
                String boundary = exchange.getRequestHeaders().getFirst("Content-Type").replaceAll(".*boundary=", "");
                if (!name.find()) {
                    reply(exchange, 400, "no image", JsonNull.INSTANCE);
                    return;
                }
                int start = text.indexOf("\r\n\r\n", name.end()) + 4;
                String stored = uploads.size() + "-" + name.group(1);
                uploads.put(stored, text.substring(start, text.indexOf("\r\n--" + boundary, start)).getBytes(StandardCharsets.ISO_8859_1));
                out = new JsonPrimitive(getUrl() + "/upload/" + stored);
                break;
            case "user/avatar":
                data.getAsJsonObject("user/info").add("avatar", json(body).get("avatar"));
                out = data.get("user/info");
                break;
            case "ad/behavior":
                behaviors.add(json(body));
                System.out.println("behavior " + json(body));
                out = JsonNull.INSTANCE;
                break;
            default:
                out = filter(data.get(path), query);
                if (path.equals("rights/goods")) {
                    JsonObject records = new JsonObject();
                    records.add("records", out);
                    out = records;
                } else if (path.equals("ad/code")) {
                    out = out.getAsJsonArray().isEmpty() ? JsonNull.INSTANCE : out.getAsJsonArray().get(0);
                }
        }
        reply(exchange, 200, "ok", out);
    }

    /** The items of a list whose fields equal the query's parameters of the same name. */
    private static JsonElement filter(JsonElement value, String query) {
        if (!value.isJsonArray()) {
            return value;
        }
        Map<String, String> params = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] parts = pair.split("=", 2);
            params.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), parts.length < 2 ? "" : URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
        }
        JsonArray kept = new JsonArray();
        for (JsonElement item : value.getAsJsonArray()) {
            boolean matches = true;
            for (Map.Entry<String, String> param : params.entrySet()) {
                JsonElement field = item.getAsJsonObject().get(param.getKey());
                matches &= field == null || field.getAsString().equals(param.getValue());
            }
            if (matches) {
                kept.add(item);
            }
        }
        return kept;
    }

    private static JsonObject json(byte[] body) {
        return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static void reply(HttpExchange exchange, int code, String msg, JsonElement data) throws IOException {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        reply.add("data", data);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, code, reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
