package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The certification pages of queryAuthInfo, computed from what the user saved. Items, their pages
 * and groups per source ("borrowMoney", "loan", "my", "recheck") come from data/certification.json;
 * an item's state is "1" once its data is saved. A page is perfect when all its required items are.
 */
final class Certification {

    private Certification() {
    }

    /** Whether the data of item id (CertificationInfoModel.CertificationInfoType) is saved. */
    static boolean done(Store.User user, String id) {
        switch (id) {
            case "1":
                return user.identity != null;
            case "2":
                return user.address != null;
            case "3":
                return user.qq != null;
            case "4":
                return user.familyContact != null;
            case "5":
                return !user.cards.isEmpty();
            case "6":
                return user.phoneBook != null;
            case "9":
                return user.location != null;
            case "10":
                return !user.livingPhotos.isEmpty();
            case "11":
                return user.invitationCode != null;
            case "12":
                return !user.emergencyContacts.isEmpty();
            case "14":
                return user.eduCode != null;
            default:
                // 13 (video) has no saving endpoint on this path.
                return false;
        }
    }

    /** authInfoList: the source's pages with their groups and items. */
    static JsonArray pages(Call call, Store.User user, String source) {
        JsonObject items = call.catalog.get("certification").getAsJsonObject("items");
        String quotaState = Loans.quotaState(user);
        JsonArray pages = new JsonArray();
        for (JsonElement pageElement : pageList(call, source)) {
            JsonArray groups = new JsonArray();
            int total = 0;
            int done = 0;
            boolean perfect = true;
            for (JsonElement groupElement : pageElement.getAsJsonObject().getAsJsonArray("groups")) {
                JsonObject group = groupElement.getAsJsonObject();
                JsonArray details = new JsonArray();
                for (String kind : new String[]{"required", "optional"}) {
                    if (!group.has(kind)) {
                        continue;
                    }
                    boolean required = kind.equals("required");
                    for (JsonElement idElement : group.getAsJsonArray(kind)) {
                        String id = idElement.getAsString();
                        JsonObject item = items.getAsJsonObject(id);
                        boolean isDone = done(user, id);
                        total++;
                        done += isDone ? 1 : 0;
                        perfect &= isDone || !required;
                        details.add(Controller.obj("id", id, "name", item.get("name").getAsString(),
                                "state", isDone ? "1" : "0", "stateName", isDone ? "已完成" : "未完成",
                                "required", required ? "0" : "1", "requiredName", required ? "必填" : "选填",
                                "iconUrl", "",
                                "linkUrl", item.has("link") ? call.link(item.get("link").getAsString()) : ""));
                    }
                }
                groups.add(Controller.obj("authTitleDesc", group.get("title").getAsString(),
                        "authTitleFlag", group.get("flag").getAsString(), "authDetailList", details));
            }
            pages.add(Controller.obj("perfect", perfect, "percentage", String.valueOf(total == 0 ? 100 : done * 100 / total),
                    "quotaState", quotaState, "authGroup", groups));
        }
        return pages;
    }

    /** True when every required item of the source's pages is saved. */
    static boolean complete(Call call, Store.User user, String source) {
        for (JsonElement page : pages(call, user, source)) {
            if (!page.getAsJsonObject().get("perfect").getAsBoolean()) {
                return false;
            }
        }
        return true;
    }

    private static JsonArray pageList(Call call, String source) {
        JsonObject sources = call.catalog.get("certification").getAsJsonObject("sources");
        return sources.getAsJsonArray(source != null && sources.has(source) ? source : "borrowMoney");
    }

    /**
     * basicStatus/identityStatus ("1" saved, "2" not), operaStatus/zhimaStatus ("1": the
     * third-party authorisations are not offered here), as name/value pairs for Controller.put.
     */
    static Object[] statuses(Store.User user) {
        boolean basic = done(user, "2") && done(user, "4") && done(user, "12");
        return new Object[]{"basicStatus", basic ? "1" : "2", "identityStatus", done(user, "1") ? "1" : "2",
                "operaStatus", "1", "zhimaStatus", "1"};
    }
}
