package stubserver;

import com.google.gson.JsonObject;

/** basicController: phone state, SMS codes, password change, log-out, push id, area data. */
final class BasicController extends Controller {

    BasicController() {
        super("basicController");
        open("phoneState", BasicController::phoneState);
        open("sendDnyCode", BasicController::sendDnyCode);
        open("checkCode", BasicController::checkCode);
        session("updatePwd", BasicController::updatePwd);
        session("loginOut", BasicController::loginOut);
        session("saveRegistration", BasicController::saveRegistration);
        open("queryArea", BasicController::queryArea);
        open("queryAreaLastTime", BasicController::queryAreaLastTime);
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

    /** The push registration id (ActionService type 4); pushes themselves are not sent from here. */
    static JsonObject saveRegistration(Call call) {
        call.user.registrationId = call.str("registrationId");
        call.store.save();
        return ok();
    }

    /** The area tree of data/area.json: areaJson[{address, addressLevel, nextAddr[...]}]. */
    static JsonObject queryArea(Call call) {
        return ok("areaJson", call.catalog.get("area").get("areaJson"));
    }

    /** When the area tree last changed ("yyyy-MM-dd HH:mm:ss"); the app fetches it again when newer. */
    static JsonObject queryAreaLastTime(Call call) {
        return ok("lastModified", call.catalog.get("area").get("lastModified"));
    }
}
