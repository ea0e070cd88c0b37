package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** beforeOrder: a plan's per-period amount, the education loan's confirmation letter (upload, look). */
final class BeforeOrderController extends Controller {

    BeforeOrderController() {
        super("beforeOrder");
        session("queriesEachRepayment", BeforeOrderController::queriesEachRepayment);
        session("uploadConfirmation", BeforeOrderController::uploadConfirmation);
        session("lookConfirmation", BeforeOrderController::lookConfirmation);
    }

    /** payment[{nper, retAmt, bpcId}] of the plan bpcId for loanMoney. */
    static JsonObject queriesEachRepayment(Call call) {
        JsonObject plan = Loans.plan(call, call.str("bpcId"));
        double money = call.num("loanMoney");
        if (plan == null || Double.isNaN(money)) {
            return refuse("分期方案不存在");
        }
        JsonArray payment = new JsonArray();
        payment.add(obj("nper", plan.get("nper").getAsString(), "bpcId", plan.get("id"),
                "retAmt", Loans.amount(Loans.installment(plan.get("rate").getAsDouble(), plan.get("nper").getAsInt(), money))));
        return ok("payment", payment);
    }

    /**
     * The confirmation letter's picture (imgPath1, Base64 with line breaks; imgPath2 stays the
     * app's placeholder). loanId names a loan or an earlier upload, or is empty for a new one;
     * the answer's loanId is what the order is later submitted with.
     */
    static JsonObject uploadConfirmation(Call call) {
        String id = call.str("loanId");
        Store.Loan loan = id == null ? null : Loans.find(call, call.user, id);
        List<Store.Picture> pictures = loan != null ? loan.confirmation : id == null ? null : call.user.confirmations.get(id);
        if (pictures == null) {
            id = "C" + call.store.nextId();
            pictures = new ArrayList<>();
            call.user.confirmations.put(id, pictures);
        }
        int saved = 0;
        for (int i = 1; i <= 2; i++) {
            byte[] bytes = picture(call.str("imgPath" + i));
            if (bytes != null) {
                Store.Picture picture = new Store.Picture();
                picture.id = call.str("imgId" + i) != null ? call.str("imgId" + i) : "I" + call.store.nextId();
                picture.type = String.valueOf(i);
                picture.file = call.store.putFile(call.user.userID + "-confirmation-" + call.store.nextId() + ".jpg", bytes);
                pictures.removeIf(old -> old.id.equals(picture.id));
                pictures.add(picture);
                saved++;
            }
        }
        if (saved == 0) {
            return reply(Codes.PARAM_MISSING, "图片为空");
        }
        call.store.save();
        return ok("loanId", id, "loanImgList", images(call, pictures));
    }

    /** The bytes of an uploaded picture, or null for a placeholder such as "$2$". */
    private static byte[] picture(String base64) {
        try {
            byte[] bytes = base64 == null || base64.startsWith("$") ? null : Codec.decodeBase64(base64);
            return bytes == null || bytes.length == 0 ? null : bytes;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    static JsonObject lookConfirmation(Call call) {
        String id = call.str("loanId");
        Store.Loan loan = id == null ? null : Loans.find(call, call.user, id);
        List<Store.Picture> pictures = loan != null ? loan.confirmation : id == null ? null : call.user.confirmations.get(id);
        return pictures == null ? refuse("确认函不存在") : ok("loanId", id, "loanImgList", images(call, pictures));
    }

    private static JsonArray images(Call call, List<Store.Picture> pictures) {
        JsonArray list = new JsonArray();
        for (Store.Picture picture : pictures) {
            list.add(obj("id", picture.id, "imgInfo", "确认函", "imgType", picture.type, "imgUrl", call.file(picture.file)));
        }
        return list;
    }
}
