/*
 * handle takes the path after /appserver/ and routes it: "img/" reads a file that must lie
 * directly in the image directory, "protocol/" goes to AppPages, "upload" goes to
 * AppProfile.upload with the raw body, and any other name goes to the Action that a handler class
 * registered through on(). The four handler classes built in the constructor must all register
 * before requests arrive, and a later registration of the same name replaces the earlier one. JSON
 * answers get chanType, entranceID and reqTime copied from the request and are logged. An unknown
 * name gives 404, and a RuntimeException from parsing or from an action gives 500 with the
 * exception text.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the earlier app version's server (com.dranomex.Const.Base_RequestUrl,
 * https://host/appserver/&lt;name&gt;), beside the gateway on the same port. The app
 * (com.lorrinex.service.HttpUtil) POSTs a flat JSON object {chanType, entranceID, reqTime,
 * version, fields..., sign} to /appserver/&lt;name&gt; and reads a flat JSON answer: respCode "00"
 * with status "1" is success, other status values mean what each screen shows, respCode "55" is
 * "log in again". Images come as multipart/form-data to /appserver/upload and are served back from
 * /appserver/img/; agreement pages are GETs of /appserver/protocol/ ({@link AppPages}). Users,
 * passwords, sessions and SMS codes are the shared {@link Store}'s; the rest is in {@link V1Store}.
 */
public final class AppServer implements HttpHandler {

    static final String PATH = "/appserver/";

    interface Action {
        JsonObject answer(Call call);
    }

    private final Map<String, Action> actions = new HashMap<>();
    private final Gson gson = new Gson();
    private final Store store;
    private final Catalog catalog;
    private final V1Store v1;

    public AppServer(Store store, Catalog catalog, File dataDir) throws IOException {
        this.store = store;
        this.catalog = catalog;
        this.v1 = new V1Store(dataDir, store);
        new AppAccount(this, store, v1, catalog);
        new AppProfile(this, store, v1, catalog);
        new AppShop(this, store, v1, catalog);
        new AppMoney(this, store, v1, catalog);
    }

    void on(String name, Action action) {
        actions.put(name, action);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(PATH.length());
        String host = exchange.getRequestHeaders().getFirst("Host");
        String base = "https://" + (host == null ? "localhost" : host) + "/";
        try {
            if (name.startsWith("img/")) {
                image(exchange, name.substring("img/".length()));
                return;
            }
            if (name.startsWith("protocol/")) {
                String page = AppPages.page(v1, name.substring("protocol/".length()), exchange.getRequestURI().getRawQuery());
                if (page == null) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "text/html;charset=UTF-8", AppPages.bytes(page));
                }
                return;
            }
            byte[] bytes = Tls.readAll(exchange.getRequestBody());
            JsonObject answer;
            if (name.equals("upload")) {
                answer = AppProfile.upload(v1, store, exchange.getRequestHeaders().getFirst("Content-Type"), bytes);
            } else {
                Action action = actions.get(name);
                if (action == null) {
                    System.out.println("[stub-server] appserver: no handler for " + name);
                    send(exchange, 404, "text/plain", ("no handler for " + name).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                String text = new String(bytes, StandardCharsets.UTF_8).trim();
                JsonObject body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                answer = action.answer(new Call(body, store, catalog, base));
                for (String field : new String[]{"chanType", "entranceID", "reqTime"}) {
                    if (body.has(field)) {
                        answer.add(field, body.get(field));
                    }
                }
            }
            System.out.println("[stub-server] appserver/" + name + " -> " + answer.get("respCode").getAsString()
                    + (answer.has("status") ? "/" + answer.get("status").getAsString() : ""));
            send(exchange, 200, "application/json;charset=UTF-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            System.out.println("[stub-server] appserver/" + name + " failed: " + e);
            e.printStackTrace(System.out);
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void image(HttpExchange exchange, String fileName) throws IOException {
        File file = new File(v1.imageDir, fileName).getCanonicalFile();
        if (!file.isFile() || !file.getParentFile().equals(v1.imageDir.getCanonicalFile())) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "image/jpeg", Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- answers, shared by the handler classes ----

    static JsonObject reply(String respCode, String status) {
        JsonObject answer = new JsonObject();
        answer.addProperty("respCode", respCode);
        answer.addProperty("status", status);
        return answer;
    }

    static JsonObject ok() {
        return reply("00", "1");
    }

    /** Business outcome other than success: respCode "00" with the screen's status value. */
    static JsonObject status(String status) {
        return reply("00", status);
    }

    /** "Log in again": no session for the token, or one for another phone. */
    static JsonObject relogin() {
        return reply("55", "0");
    }

    /**
     * The user of the request's userName when its token is that phone's live session, else null
     * (answer {@link #relogin()}).
     */
    static Store.User sessionUser(Call call) {
        String phone = call.str("userName");
        Store.Session session = call.store.session(call.str("token"));
        if (phone == null || session == null || session.replaced || !phone.equals(session.phone)) {
            return null;
        }
        return call.store.user(phone);
    }

    /** A field the app sent URL-encoded (names, addresses), as typed. */
    static String decoded(Call call, String name) {
        String value = call.str(name);
        if (value == null) {
            return "";
        }
        try {
            return java.net.URLDecoder.decode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    static String text(Call call, String name) {
        String value = call.str(name);
        return value == null ? "" : value;
    }
}
