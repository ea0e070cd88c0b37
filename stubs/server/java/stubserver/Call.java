package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** One request as a handler sees it: the decoded JSON body and, behind a session, its user. */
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

    /** A body field as text; null when absent, null or empty. */
    public String str(String name) {
        JsonElement value = body.get(name);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        String text = value.isJsonPrimitive() ? value.getAsString() : value.toString();
        return text.isEmpty() ? null : text;
    }

    /** Files the server ships are named "static/..." in the data files; clients need whole URLs. */
    public String url(String path) {
        return path != null && path.startsWith("static/") ? base + path : path;
    }
}
