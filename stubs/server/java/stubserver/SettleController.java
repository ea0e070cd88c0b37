package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * settleController: the liveness frames; whether an order's settlement certificate can be had,
 * and the certificate itself (also at /fileDown-service/settleController/settle).
 */
final class SettleController extends Controller {

    SettleController() {
        super("settleController");
        session("uploadFaceRecognitionsNew", SettleController::uploadFaceRecognitionsNew);
        session("settleCertify", SettleController::settleCertify);
        session("settle", SettleController::settle);
    }

    /** livingPhotos[Base64 frames]; kept as the user's liveness pictures. */
    static JsonObject uploadFaceRecognitionsNew(Call call) {
        return keepLiving(call, call.body.has("livingPhotos") && call.body.get("livingPhotos").isJsonArray()
                ? call.body.getAsJsonArray("livingPhotos") : new JsonArray());
    }

    /** Keeps the Base64 frames as the user's liveness pictures (also vivoController's one photo). */
    static JsonObject keepLiving(Call call, JsonArray photos) {
        List<String> files = new ArrayList<>();
        for (JsonElement photo : photos) {
            try {
                files.add(TradeController.picture(call, photo.getAsString(), "living"));
            } catch (IllegalArgumentException e) {
                return reply(Codes.PARAM_MISSING, "图片有误");
            }
        }
        if (files.isEmpty()) {
            return reply(Codes.PARAM_MISSING, "图片为空");
        }
        call.user.livingPhotos = files;
        call.store.save();
        return ok();
    }

    private static Store.Loan paidOff(Call call) {
        Store.Loan loan = Loans.find(call, call.user, call.str("loanId"));
        if (loan == null || !"7".equals(loan.state)) {
            throw new Refused("订单尚未结清");
        }
        return loan;
    }

    static JsonObject settleCertify(Call call) {
        paidOff(call);
        return ok();
    }

    /** DownloadAttestResponse: bytes = the certificate (PDF) as Gson writes a byte[]. */
    static JsonObject settle(Call call) {
        Store.Loan loan = paidOff(call);
        byte[] pdf = Pages.pdf("Settlement certificate", "", "Loan code: " + loan.loanCode,
                "Amount: " + Loans.amount(loan.money), "Periods: " + loan.nper,
                "Paid off on: " + Loans.date(loan.periods.get(loan.periods.size() - 1).paidAt),
                "The loan above has been repaid in full.").body;
        JsonArray bytes = new JsonArray();
        for (byte b : pdf) {
            bytes.add(b);
        }
        return ok("bytes", bytes);
    }
}
