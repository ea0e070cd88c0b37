package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** userBackCardController: the user's custody account state, the page that opens it and its card page. */
final class UserBackCardController extends Controller {

    UserBackCardController() {
        super("userBackCardController");
        session("isOpenAcount", UserBackCardController::isOpenAcount);
        page("manager", UserBackCardController::manager);
        page("openAccount", UserBackCardController::openAccount);
    }

    /** status "1" / isSign "1" once opened and signed, "2" / "0" before; openAccUrl opens it. */
    static JsonObject isOpenAcount(Call call) {
        boolean opened = call.user.custodyOpened;
        String open = call.link("userBackCardController/openAccount", "loginPhone", call.user.phone,
                "token", call.token);
        return ok("status", opened ? "1" : "2", "isSign", opened ? "1" : "0", "cgManagerUrl", managerLink(call),
                "openAccUrl", open, "addBankCardUrl", managerLink(call));
    }

    /** The user's custody page (the account state and the cards), for the session's user. */
    static String managerLink(Call call) {
        return call.link("userBackCardController/manager", "loginPhone", call.user.phone, "token", call.token);
    }

    /** The custody account's terms and its confirm link (confirm=1), which opens and signs the account. */
    static Controller.Page openAccount(Call call) {
        if (call.user == null) {
            return Pages.loggedOut();
        }
        if ("1".equals(call.str("confirm"))) {
            call.user.custodyOpened = true;
            call.store.save();
        }
        if (call.user.custodyOpened) {
            return manager(call);
        }
        String confirm = call.link("userBackCardController/openAccount", "loginPhone", call.user.phone,
                "token", call.token, "confirm", "1");
        return Pages.html("开通存管账户", "<p>借款的放款与还款经由您本人的存管账户进行，开通并签约后即可使用。</p>"
                + "<p><a href=\"" + Pages.esc(confirm) + "\">确认开通并签约</a></p>");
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
        return Pages.html("我的存管账户", "<p>存管账户：" + (call.user.custodyOpened ? "已开通并签约" : "未开通") + "</p>"
                + (call.user.cards.isEmpty() ? "<p>尚未绑定银行卡。</p>" : Pages.table(rows)));
    }
}
