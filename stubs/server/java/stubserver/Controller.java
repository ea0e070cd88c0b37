package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The methods of one gateway controller (/gateway2server/&lt;controller&gt;/&lt;method&gt;). A
 * subclass names its methods in its constructor, with {@link #open} or {@link #session} for those
 * that need a logged-in user, and {@link #page} for the web pages the app opens (GET).
 * Actions run one at a time, so they may change the store's records and then save it.
 */
abstract class Controller {

    interface Action {
        JsonObject answer(Call call);
    }

    interface View {
        Page show(Call call);
    }

    /** Thrown by the rules a request breaks; the app is answered with {@link #refuse}. */
    static final class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    /** A page or file answered to a GET. */
    static final class Page {
        final String type;
        final byte[] body;

        Page(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }

        static Page html(String html) {
            return new Page("text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    final String name;
    private final Map<String, Action> actions = new HashMap<>();
    private final Set<String> needSession = new HashSet<>();
    private final Map<String, View> views = new HashMap<>();

    Controller(String name) {
        this.name = name;
    }

    final void open(String method, Action action) {
        actions.put(method, action);
    }

    final void session(String method, Action action) {
        actions.put(method, action);
        needSession.add(method);
    }

    final void page(String method, View view) {
        views.put(method, view);
    }

    /** The answer, or null when this controller has no such method. */
    final JsonObject handle(String method, Call call) {
        Action action = actions.get(method);
        if (action == null) {
            return null;
        }
        if (needSession.contains(method)) {
            call.token = call.str("token");
            Store.Session session = call.store.session(call.token);
            if (session == null) {
                return reply(Codes.LOGIN_INVALID, "登录时效过期，请重新登录");
            }
            if (session.replaced) {
                return reply(Codes.OTHER_LOGIN, "您的账户已经在其他终端登录，请重新登录");
            }
            call.user = call.store.user(session.phone);
        }
        synchronized (call.store) {
            try {
                return action.answer(call);
            } catch (Refused refused) {
                return refuse(refused.getMessage());
            }
        }
    }

    /** The page, or null when this controller has no such page. Pages find their user by the token parameter. */
    final Page show(String method, Call call) {
        View view = views.get(method);
        if (view == null) {
            return null;
        }
        synchronized (call.store) {
            call.user = call.sessionUser();
            return view.show(call);
        }
    }

    static JsonObject reply(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("respCode", code);
        answer.addProperty("respMesg", message);
        return answer;
    }

    /** A refusal the app shows as a dialog (popUpStatus "1"). */
    static JsonObject refuse(String message) {
        JsonObject answer = reply(Codes.ERROR, message);
        answer.addProperty("popUpStatus", "1");
        return answer;
    }

    /** Success with the given fields. */
    static JsonObject ok(Object... pairs) {
        return put(reply(Codes.SUCCESS, "成功"), pairs);
    }

    /** An object of name/value pairs; values are text, numbers, booleans or JSON, null ones are left out. */
    static JsonObject obj(Object... pairs) {
        return put(new JsonObject(), pairs);
    }

    static JsonObject put(JsonObject target, Object... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            if (value != null) {
                target.add((String) pairs[i], json(value));
            }
        }
        return target;
    }

    static JsonElement json(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        }
        if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        }
        if (value instanceof Iterable) {
            JsonArray array = new JsonArray();
            for (Object item : (Iterable<?>) value) {
                array.add(json(item));
            }
            return array;
        }
        return new JsonPrimitive(String.valueOf(value));
    }
}
