package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** material: the user's materials page, each certification item with its state. */
final class MaterialController extends Controller {

    MaterialController() {
        super("material");
        page("goMaterialPage", MaterialController::goMaterialPage);
    }

    static Controller.Page goMaterialPage(Call call) {
        if (call.user == null) {
            return Pages.loggedOut();
        }
        List<String[]> rows = new ArrayList<>();
        rows.add(new String[]{"资料", "状态"});
        for (JsonElement page : Certification.pages(call, call.user, "my")) {
            for (JsonElement group : page.getAsJsonObject().getAsJsonArray("authGroup")) {
                for (JsonElement item : group.getAsJsonObject().getAsJsonArray("authDetailList")) {
                    JsonObject detail = item.getAsJsonObject();
                    rows.add(new String[]{detail.get("name").getAsString(), detail.get("stateName").getAsString()});
                }
            }
        }
        return Pages.html("我的资料", Pages.table(rows) + "<p>未完成的资料请在应用的认证中心补充。</p>");
    }
}
