package stubserver;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The methods of one gateway controller (/gateway2server/&lt;controller&gt;/&lt;method&gt;). A
 * subclass names its methods in its constructor, with {@link #open} or {@link #session} for those
 * that need a logged-in user.
 */
abstract class Controller {

    interface Action {
        JsonObject answer(Call call);
    }

    final String name;
    private final Map<String, Action> actions = new HashMap<>();
    private final Set<String> needSession = new HashSet<>();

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
        return action.answer(call);
    }

    static JsonObject reply(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("respCode", code);
        answer.addProperty("respMesg", message);
        return answer;
    }
}
