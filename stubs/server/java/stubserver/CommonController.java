package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/** common: version check, home banners, contacts and location reports, the register agreement page. */
final class CommonController extends Controller {

    CommonController() {
        super("common");
        open("versionCheck", CommonController::versionCheck);
        open("adBanner", CommonController::adBanner);
        session("saveContacts", CommonController::saveContacts);
        session("saveLocation", CommonController::saveLocation);
        page("registAgreement", call -> Pages.fromData(call, "common/registAgreement"));
    }

    /** Compares the app's versionCode with the latest of data/app.json ("version"). */
    static JsonObject versionCheck(Call call) {
        JsonObject latest = call.catalog.get("app").getAsJsonObject("version");
        String version = call.str("version");
        if (version == null || !version.matches("\\d+")) {
            return reply(Codes.PARAM_MISSING, "版本号为空");
        }
        int latestCode = latest.get("versionCode").getAsInt();
        JsonObject answer;
        if (Integer.parseInt(version) < latestCode) {
            answer = reply(Codes.UPDATE_NEEDED, latest.get("message").getAsString());
            answer.addProperty("downURL", call.url(latest.get("downURL").getAsString()));
            answer.addProperty("canSkip", latest.get("canSkip").getAsBoolean());
        } else {
            answer = reply(Codes.UP_TO_DATE, "已是最新版本");
        }
        answer.addProperty("version", String.valueOf(latestCode));
        // "1" shows the log-in-with-code link on the login screen.
        answer.addProperty("dynEntry", latest.get("dynEntry").getAsString());
        return answer;
    }

    /** The banners of data/app.json: bannerList[{bannerImg, bannerUrl}]. */
    static JsonObject adBanner(Call call) {
        JsonArray banners = new JsonArray();
        for (JsonElement element : call.catalog.get("app").getAsJsonArray("banners")) {
            JsonObject banner = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("bannerImg", call.url(banner.get("image").getAsString()));
            item.addProperty("bannerUrl", call.url(banner.get("link").getAsString()));
            banners.add(item);
        }
        JsonObject answer = reply(Codes.SUCCESS, "成功");
        answer.add("bannerList", banners);
        return answer;
    }

    /** The phone book, contacts[{name, phoneNum}] (an empty one counts as reported). */
    static JsonObject saveContacts(Call call) {
        call.user.phoneBook = new ArrayList<>();
        if (call.body.has("contacts") && call.body.get("contacts").isJsonArray()) {
            for (JsonElement element : call.body.getAsJsonArray("contacts")) {
                Store.Contact contact = new Store.Contact();
                contact.name = str(element.getAsJsonObject(), "name");
                contact.phone = str(element.getAsJsonObject(), "phoneNum");
                call.user.phoneBook.add(contact);
            }
        }
        call.store.save();
        return ok();
    }

    /** A location fix; its fields (address, longitude, latitude, ...) come merged into the body. */
    static JsonObject saveLocation(Call call) {
        JsonObject location = call.body.deepCopy();
        for (String name : new String[]{"loginPhone", "token", "reqTime", "sign", "udid", "chanType",
                "chanName", "entranceID", "userID"}) {
            location.remove(name);
        }
        call.user.location = location;
        call.store.save();
        return ok();
    }

    static String str(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
