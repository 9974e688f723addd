/*
 * Requests under /room/ get a small HTML page for the live session whose roomName matches, with no
 * key check; every other path must carry an ApiKey header equal to the data's apiKey, after which
 * its URL-encoded form body is parsed and userId picks the user that /courses, /scan, /reset and
 * /home read or change. Course lists come ten per page, so pageNumber 2 with 23 matches returns
 * indices 10 to 19.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1 that
 * answers the app's calls (courses, scan, reset, home, a live session's room) from the data in
 * api-data.json beside this file. Changes (check-ins, resets) live in memory until it stops.
 * Run: mvn -B compile exec:java -Dexec.mainClass=backend.ApiServer [-Dexec.args=PORT]
 */
public class ApiServer {

    public static final String DATA_FILE = "stubs/backend/api-data.json";

    private static final Gson GSON = new Gson();

    private final JsonObject data;
    private final HttpServer server;
    private int lastCheckInId;

    public ApiServer(int port) throws IOException {
        try (Reader reader = new FileReader(DATA_FILE, StandardCharsets.UTF_8)) {
            data = GSON.fromJson(reader, JsonObject.class);
        }
        for (Map.Entry<String, JsonElement> user : data.getAsJsonObject("users").entrySet()) {
            lastCheckInId += user.getValue().getAsJsonObject().getAsJsonArray("checkIns").size();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in on " + server.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/room/")) {
            room(exchange, path.substring("/room/".length()));
            return;
        }
        if (!data.get("apiKey").getAsString().equals(exchange.getRequestHeaders().getFirst("ApiKey"))) {
            send(exchange, 401, message("Invalid API key"));
            return;
        }
        Map<String, String> form = form(exchange.getRequestBody());
        JsonObject user = data.getAsJsonObject("users").getAsJsonObject(form.get("userId"));
        switch (path) {
            case "/courses":
                send(exchange, 200, courses(form, user));
                break;
            case "/scan":
                JsonObject code = data.getAsJsonObject("checkinCodes").getAsJsonObject(form.get("code"));
                if (code == null || user == null) {
                    send(exchange, 404, message("Unknown code"));
                } else {
                    send(exchange, 200, checkIn(code, form.get("code"), user));
                }
                break;
            case "/reset":
                if (user == null) {
                    send(exchange, 404, message("Unknown user"));
                } else {
                    user.add("checkIns", new JsonArray());
                    user.add("boughtCourses", new JsonArray());
                    send(exchange, 200, message("Data reset"));
                }
                break;
            case "/home":
                if (user == null) {
                    send(exchange, 404, message("Unknown user"));
                } else {
                    send(exchange, 200, home(user));
                }
                break;
            default:
                send(exchange, 404, message("Not found"));
        }
    }

    private JsonObject courses(Map<String, String> form, JsonObject user) {
        String search = form.getOrDefault("search", "").toLowerCase();
        boolean boughtOnly = "1".equals(form.get("showBoughtCourses"));
        int page = Integer.parseInt(form.getOrDefault("pageNumber", "1"));
        JsonArray bought = user == null ? new JsonArray() : user.getAsJsonArray("boughtCourses");
        JsonArray matches = new JsonArray();
        for (JsonElement course : data.getAsJsonArray("courses")) {
            JsonObject c = course.getAsJsonObject();
            if (c.get("name").getAsString().toLowerCase().contains(search) && (!boughtOnly || bought.contains(c.get("id")))) {
                matches.add(c);
            }
        }
        JsonArray pageList = new JsonArray();
        for (int i = (page - 1) * 10; i >= 0 && i < Math.min(matches.size(), page * 10); i++) {
            pageList.add(matches.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("totalCount", String.valueOf(matches.size()));
        answer.addProperty("boughtCoursesCount", String.valueOf(bought.size()));
        answer.add("courseList", pageList);
        return answer;
    }

    private JsonObject checkIn(JsonObject code, String codeText, JsonObject user) {
        String id = String.valueOf(++lastCheckInId);
        JsonObject checkIn = new JsonObject();
        checkIn.addProperty("checkedInId", id);
        checkIn.addProperty("code", codeText);
        checkIn.addProperty("time", Instant.now().toString());
        user.getAsJsonArray("checkIns").add(checkIn);
        JsonObject answer = code.deepCopy();
        answer.addProperty("checkedInId", id);
        return answer;
    }

    private JsonObject home(JsonObject user) {
        Instant now = Instant.now();
        JsonArray sessions = new JsonArray();
        for (JsonElement session : data.getAsJsonArray("liveSessions")) {
            JsonObject s = session.getAsJsonObject().deepCopy();
            boolean active = now.isAfter(Instant.parse(s.remove("start").getAsString()))
                    && now.isBefore(Instant.parse(s.remove("end").getAsString()));
            s.addProperty("isSessionActive", active ? "1" : "0");
            sessions.add(s);
        }
        JsonObject answer = new JsonObject();
        answer.add("activeFeatures", user.get("activeFeatures"));
        answer.add("notifications", data.get("notifications"));
        answer.add("liveSessions", sessions);
        return answer;
    }

    private void room(HttpExchange exchange, String roomName) throws IOException {
        for (JsonElement session : data.getAsJsonArray("liveSessions")) {
            JsonObject s = session.getAsJsonObject();
            if (s.get("roomName").getAsString().equals(roomName)) {
                byte[] page = ("<html><body><h1>" + s.get("sessionName").getAsString() + "</h1><p>Live room "
                        + roomName + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                write(exchange, 200, page);
                return;
            }
        }
        send(exchange, 404, message("Unknown room"));
    }

    private static JsonObject message(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", message);
        return answer;
    }

    private static Map<String, String> form(InputStream body) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        body.transferTo(bytes);
        Map<String, String> form = new HashMap<>();
        for (String pair : bytes.toString(StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        write(exchange, status, GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void write(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
