package stubserver;

import com.google.gson.JsonObject;

/** rulecheckController: register and log in with password. */
final class RulecheckController extends Controller {

    RulecheckController() {
        super("rulecheckController");
        open("registered", RulecheckController::registered);
        open("login", RulecheckController::login);
    }

    static JsonObject registered(Call call) {
        String phone = call.str("loginPhone");
        String password = call.str("passwd");
        if (phone == null || password == null) {
            return reply(Codes.PARAM_MISSING, "参数为空");
        }
        if (call.store.user(phone) != null) {
            return reply(Codes.USER_EXISTS, "已注册用户");
        }
        if (!call.store.useCode(phone, call.str("dnyCode"))) {
            return reply(Codes.SMS_CODE_WRONG, "验证码错误");
        }
        Store.User user = call.store.addUser(phone, password, call.str("recCode"));
        return loggedIn(call, user, Codes.REGISTERED, "注册成功");
    }

    static JsonObject login(Call call) {
        Store.User user = call.store.user(call.str("loginPhone"));
        if (user == null) {
            return reply(Codes.USER_NOT_FOUND, "您输入的账户不存在");
        }
        if (user.password == null || !user.password.equals(call.str("passWord"))) {
            return reply(Codes.WRONG_PASSWORD, "密码错误");
        }
        return loggedIn(call, user, Codes.LOGGED_IN, "登录成功");
    }

    /** A new session; the answer carries its token, which the app stores. */
    static JsonObject loggedIn(Call call, Store.User user, String code, String message) {
        JsonObject answer = reply(code, message);
        answer.addProperty("loginPhone", user.phone);
        answer.addProperty("token", call.store.logIn(user));
        answer.addProperty("userID", user.userID);
        return answer;
    }
}
