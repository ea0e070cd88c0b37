package stubserver;

import com.google.gson.JsonObject;

/**
 * gatewayserver/basic: version check, log-in, registering with an SMS code, a new password by SMS
 * code, changing the password, the user group, whether an ID number is taken, the bank card's
 * binding state.
 */
final class V2Basic extends Controller {

    private final V2State state;

    V2Basic(V2State state) {
        super("basic");
        this.state = state;
        open("versionCheck", this::versionCheck);
        open("login", this::login);
        open("queryPhoneIsReg", this::queryPhoneIsReg);
        open("sendDnyCode", this::sendDnyCode);
        open("checkCode", this::checkCode);
        open("registered", this::registered);
        open("findPassword", this::findPassword);
        open("changePassword", V2Gateway.signedIn(this::changePassword));
        open("saveUserType", V2Gateway.signedIn(this::saveUserType));
        open("queryIsExistCreNo", V2Gateway.signedIn(this::queryIsExistCreNo));
        open("queryBankBindStatus", V2Gateway.signedIn(this::queryBankBindStatus));
    }

    /** The latest version name; the app (chanType is its version name) offers the update when its own is lower. */
    JsonObject versionCheck(Call call) {
        JsonObject latest = V2Gateway.data(call).getAsJsonObject("version");
        String name = latest.get("name").getAsString();
        String own = call.str("chanType");
        JsonObject answer = reply(Codes.SUCCESS, own != null && own.compareTo(name) < 0
                ? latest.get("message").getAsString() : "已是最新版本");
        answer.addProperty("version", name);
        answer.addProperty("downURL", call.url(latest.get("downURL").getAsString()));
        return answer;
    }

    JsonObject login(Call call) {
        Store.User user = call.store.user(call.str("loginPhone"));
        if (user == null) {
            return reply(Codes.USER_NOT_FOUND, "用户不存在");
        }
        if (user.blacklisted) {
            return reply(Codes.BLACKLISTED, "黑名单用户");
        }
        if (user.password == null || !user.password.equals(call.str("passWord"))) {
            return reply(Codes.WRONG_PASSWORD, "密码错误");
        }
        return loggedIn(call, user, Codes.LOGGED_IN, "登录成功");
    }

    /** 004 not registered, 005 registered. */
    JsonObject queryPhoneIsReg(Call call) {
        String phone = call.str("loginPhone");
        if (phone == null) {
            return reply(Codes.PARAM_MISSING, "手机号为空");
        }
        boolean registered = call.store.user(phone) != null;
        JsonObject answer = reply(registered ? "005" : "004", registered ? "已注册" : "未注册");
        answer.addProperty("flg", registered ? "1" : "0");
        return answer;
    }

    /** 081 sent (the code is in the server's log), 082 not sent. */
    JsonObject sendDnyCode(Call call) {
        String phone = call.str("loginPhone");
        return phone != null && call.store.sendCode(phone) != null
                ? reply(Codes.SMS_SENT, "验证码已发送") : reply("082", "验证码发送失败");
    }

    /** 083 when the code is the phone's last one; the phone may then register or set a new password once. */
    JsonObject checkCode(Call call) {
        String phone = call.str("loginPhone");
        if (!call.store.useCode(phone, call.str("dnyCode"))) {
            return reply(Codes.SMS_CODE_WRONG, "验证码校验失败");
        }
        state.verified(phone);
        return reply(Codes.SMS_CODE_VERIFIED, "验证码校验成功");
    }

    /** 041 with a session for a phone whose SMS code was just checked; 043 taken, 042 otherwise. */
    JsonObject registered(Call call) {
        String phone = call.str("loginPhone");
        String password = call.str("passwd");
        String userType = call.str("userType");
        if (phone == null || password == null) {
            return reply(Codes.PARAM_MISSING, "参数为空");
        }
        if (call.store.user(phone) != null) {
            return reply(Codes.USER_EXISTS, "用户已存在");
        }
        if (!state.useVerified(phone)) {
            return reply("042", "注册失败，请先校验验证码");
        }
        Store.User user = call.store.addUser(phone, password, null);
        state.profile(phone).fields.put("userType", "1".equals(userType) || "2".equals(userType) ? userType : "");
        state.save();
        return loggedIn(call, user, Codes.REGISTERED, "注册成功");
    }

    /** 050 for a phone whose SMS code was just checked. */
    JsonObject findPassword(Call call) {
        String phone = call.str("loginPhone");
        String password = call.str("newPassWord");
        Store.User user = call.store.user(phone);
        if (user == null) {
            return reply(Codes.USER_NOT_FOUND, "用户不存在");
        }
        if (password == null || !state.useVerified(phone)) {
            return reply(Codes.SMS_CODE_WRONG, "请先校验验证码");
        }
        call.store.setPassword(user, password);
        return reply(Codes.PASSWORD_RECOVERED, "密码找回成功");
    }

    JsonObject changePassword(Call call) {
        String password = call.str("newPassWord");
        if (password == null || call.user.password == null || !call.user.password.equals(call.str("oldPassWord"))) {
            return reply(Codes.PASSWORD_CHANGE_FAILED, "原密码错误");
        }
        call.store.setPassword(call.user, password);
        return reply(Codes.PASSWORD_CHANGED, "密码修改成功");
    }

    /** 1 student, 2 working. */
    JsonObject saveUserType(Call call) {
        String userType = call.str("userType");
        if (!"1".equals(userType) && !"2".equals(userType)) {
            return reply(Codes.PARAM_MISSING, "请选择所属人群");
        }
        state.profile(call.user.phone).fields.put("userType", userType);
        state.save();
        return reply(Codes.SUCCESS, "保存成功");
    }

    /** 078 the ID number is another user's, 079 free. */
    JsonObject queryIsExistCreNo(Call call) {
        String idNum = call.str("idNum");
        if (idNum == null) {
            return reply(Codes.PARAM_MISSING, "身份证号为空");
        }
        String owner = state.idOwner(idNum);
        return owner != null && !owner.equals(call.user.phone)
                ? reply("078", "身份信息已被其他账号绑定") : reply("079", "身份信息可用");
    }

    /** B1 bound; a card is bound as it is saved (the bank is outside). 087 when there is no card. */
    JsonObject queryBankBindStatus(Call call) {
        V2State.Profile profile = state.profile(call.user.phone);
        boolean bound = V2State.DONE.equals(profile.get("bankStatus"));
        JsonObject answer = reply(bound ? Codes.SUCCESS : "087", bound ? "成功" : "银行卡信息为空");
        answer.addProperty("alwaysBankBindStatus", bound ? "B1" : "");
        answer.addProperty("alwaysBankBindMsg", bound ? "绑定成功" : "银行卡信息为空");
        return answer;
    }

    static JsonObject loggedIn(Call call, Store.User user, String code, String message) {
        JsonObject answer = reply(code, message);
        answer.addProperty("loginPhone", user.phone);
        answer.addProperty("token", call.store.logIn(user));
        answer.addProperty("userID", user.userID);
        return answer;
    }
}
