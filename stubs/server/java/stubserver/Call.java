package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * One request as a handler sees it: the decoded JSON body (for a page, its query parameters) and,
 * behind a session, its user.
 */
public final class Call {

    public final JsonObject body;
    public final Store store;
    public final Catalog catalog;
    /** "https://host:port/" as the client addressed this server. */
    public final String base;
    /** The session's user, for actions that need a session. */
    public Store.User user;
    public String token;

    Call(JsonObject body, Store store, Catalog catalog, String base) {
        this.body = body;
        this.store = store;
        this.catalog = catalog;
        this.base = base;
    }

    /** The user of the body's token when it is a live session, else null (for what is open to all). */
    public Store.User sessionUser() {
        token = str("token");
        Store.Session session = store.session(token);
        return session == null || session.replaced ? null : store.user(session.phone);
    }

    /** A body field as text; null when absent, null or empty. */
    public String str(String name) {
        JsonElement value = body.get(name);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        String text = value.isJsonPrimitive() ? value.getAsString() : value.toString();
        return text.isEmpty() ? null : text;
    }

    /** A body field as a number ("5000.0", "3" or 3); NaN when absent or not a number. */
    public double num(String name) {
        try {
            String text = str(name);
            return text == null ? Double.NaN : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** Files the server ships are named "static/..." in the data files; clients need whole URLs. */
    public String url(String path) {
        return path != null && path.startsWith("static/") ? base + path : path;
    }

    /** The URL of one of the gateway's pages, with the given query parameters (name, value, ...). */
    public String link(String path, String... pairs) {
        StringBuilder url = new StringBuilder(base).append(StubServer.GATEWAY.substring(1)).append(path);
        for (int i = 0; i < pairs.length; i += 2) {
            url.append(i == 0 ? '?' : '&').append(pairs[i]).append('=').append(encode(pairs[i + 1]));
        }
        return url.toString();
    }

    /** The URL of an uploaded file, or "" for none. */
    public String file(String name) {
        return name == null ? "" : base + StubServer.FILES.substring(1) + name;
    }

    private static String encode(String value) {
        try {
            return value == null ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
