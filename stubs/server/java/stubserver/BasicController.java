package stubserver;

import com.google.gson.JsonObject;

/** basicController: phone state, SMS codes, password change, log-out. */
final class BasicController extends Controller {

    BasicController() {
        super("basicController");
        open("phoneState", BasicController::phoneState);
        open("sendDnyCode", BasicController::sendDnyCode);
        open("checkCode", BasicController::checkCode);
        session("updatePwd", BasicController::updatePwd);
        session("loginOut", BasicController::loginOut);
    }

    static JsonObject phoneState(Call call) {
        Store.User user = call.store.user(call.str("loginPhone"));
        if (user == null) {
            return reply(Codes.USER_NOT_FOUND, "您输入的账户不存在");
        }
        return user.blacklisted ? reply(Codes.BLACKLISTED, "黑名单用户") : reply(Codes.USER_EXISTS, "已注册用户");
    }

    static JsonObject sendDnyCode(Call call) {
        String phone = call.str("loginPhone");
        if (phone == null) {
            return reply(Codes.PARAM_MISSING, "手机号为空");
        }
        return call.store.sendCode(phone) == null
                ? reply(Codes.SMS_LIMIT, "发送次数超限")
                : reply(Codes.SMS_SENT, "验证码已发送");
    }

    static JsonObject checkCode(Call call) {
        return call.store.useCode(call.str("loginPhone"), call.str("dnyCode"))
                ? reply(Codes.SMS_CODE_VERIFIED, "验证通过")
                : reply(Codes.SMS_CODE_WRONG, "验证码错误");
    }

    static JsonObject updatePwd(Call call) {
        String newPwd = call.str("newPwd");
        if (newPwd == null) {
            return reply(Codes.PARAM_MISSING, "新密码为空");
        }
        if (call.user.password == null || !call.user.password.equals(call.str("oldPwd"))) {
            return reply(Codes.PASSWORD_CHANGE_FAILED, "原密码错误");
        }
        call.store.setPassword(call.user, newPwd);
        return reply(Codes.PASSWORD_CHANGED, "修改密码成功");
    }

    static JsonObject loginOut(Call call) {
        call.store.logOut(call.token);
        return reply(Codes.SUCCESS, "退出成功");
    }
}
