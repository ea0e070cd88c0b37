package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** basicFController: find back the password, the splash pop-up ad. */
final class BasicFController extends Controller {

    BasicFController() {
        super("basicFController");
        open("findBackPwdNew", BasicFController::findBackPwdNew);
        open("popInfo", BasicFController::popInfo);
    }

    static JsonObject findBackPwdNew(Call call) {
        String phone = call.str("loginPhone");
        String newPwd = call.str("newPwd");
        Store.User user = call.store.user(phone);
        if (user == null) {
            return reply(Codes.USER_NOT_FOUND, "您输入的账户不存在");
        }
        if (newPwd == null) {
            return reply(Codes.PARAM_MISSING, "密码为空");
        }
        if (!call.store.useCode(phone, call.str("dnyCode"))) {
            return reply(Codes.SMS_CODE_WRONG, "验证码错误");
        }
        call.store.setPassword(user, newPwd);
        return reply(Codes.PASSWORD_RECOVERED, "找回密码成功");
    }

    /** The pop-up ads of data/app.json ("popup"): popStatus and imgList[{id, imgAddress, imgUrl}]. */
    static JsonObject popInfo(Call call) {
        JsonObject popup = call.catalog.get("app").getAsJsonObject("popup");
        JsonArray ads = new JsonArray();
        for (JsonElement element : popup.getAsJsonArray("ads")) {
            JsonObject ad = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("id", ad.get("id").getAsString());
            item.addProperty("imgAddress", call.url(ad.get("image").getAsString()));
            item.addProperty("imgUrl", call.url(ad.get("link").getAsString()));
            ads.add(item);
        }
        JsonObject answer = reply(Codes.SUCCESS, "成功");
        answer.addProperty("popStatus", popup.get("enabled").getAsBoolean() ? "1" : "0");
        answer.add("imgList", ads);
        return answer;
    }
}
