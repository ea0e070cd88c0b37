package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** userBackCardController: the deposit account state (always opened here) and its card page. */
final class UserBackCardController extends Controller {

    UserBackCardController() {
        super("userBackCardController");
        session("isOpenAcount", UserBackCardController::isOpenAcount);
        page("manager", UserBackCardController::manager);
    }

    /** status "1" / isSign "1": opened; the manager page lists the user's cards. */
    static JsonObject isOpenAcount(Call call) {
        String page = call.link("userBackCardController/manager", "loginPhone", call.user.phone, "token", call.token);
        return ok("status", "1", "isSign", "1", "cgManagerUrl", page, "openAccUrl", page, "addBankCardUrl", "");
    }

    static Controller.Page manager(Call call) {
        if (call.user == null) {
            return Pages.loggedOut();
        }
        List<String[]> rows = new ArrayList<>();
        rows.add(new String[]{"银行", "卡号", ""});
        for (Store.Card card : call.user.cards) {
            rows.add(new String[]{BankCardController.bankName(call, card.bankType),
                    "**** " + card.cardNo.substring(Math.max(0, card.cardNo.length() - 4)),
                    rows.size() == 1 ? "主卡" : ""});
        }
        return Pages.html("我的银行卡", call.user.cards.isEmpty() ? "<p>尚未绑定银行卡。</p>" : Pages.table(rows));
    }
}
