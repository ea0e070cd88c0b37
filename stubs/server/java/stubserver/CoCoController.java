package stubserver;

import com.google.gson.JsonObject;

/** coCoController: log in with an SMS code, set the login password. */
final class CoCoController extends Controller {

    CoCoController() {
        super("coCoController");
        open("loginNotPwd", CoCoController::loginNotPwd);
        session("installPwd", CoCoController::installPwd);
    }

    static JsonObject loginNotPwd(Call call) {
        String phone = call.str("loginPhone");
        Store.User user = call.store.user(phone);
        if (user == null) {
            return reply(Codes.USER_NOT_FOUND, "您输入的账户不存在");
        }
        if (!call.store.useCode(phone, call.str("dnyCode"))) {
            return reply(Codes.SMS_CODE_WRONG, "验证码错误");
        }
        JsonObject answer = RulecheckController.loggedIn(call, user, Codes.LOGGED_IN, "登录成功");
        // "1" makes the home screen ask the user to set a login password.
        answer.addProperty("pwdSign", user.password == null ? "1" : "0");
        if (user.password == null) {
            answer.addProperty("pwdMesg", "您还没有设置登录密码，请设置");
        }
        return answer;
    }

    static JsonObject installPwd(Call call) {
        String newPwd = call.str("newPwd");
        if (newPwd == null) {
            return reply(Codes.PARAM_MISSING, "密码为空");
        }
        call.store.setPassword(call.user, newPwd);
        return reply(Codes.LOGIN_PASSWORD_SET, "密码设置成功");
    }
}
