package stubserver;

import com.google.gson.JsonObject;

/**
 * tradeController: the ID card, basic info, credit and certification states, the profile header,
 * the main bank card and binding a card with the card SMS code.
 */
final class TradeController extends Controller {

    TradeController() {
        super("tradeController");
        session("saveRegiUserBase", TradeController::saveRegiUserBase);
        session("queryBasicByPhone", TradeController::queryBasicByPhone);
        session("saveBasicInfo", TradeController::saveBasicInfo);
        session("queryUserQuota", TradeController::queryUserQuota);
        session("queryEveryStatus", TradeController::queryEveryStatus);
        session("queryHandImgAndNikeName", TradeController::queryHandImgAndNikeName);
        session("queryUserBankByPhone", TradeController::queryUserBankByPhone);
        session("querySignRelation", TradeController::querySignRelation);
        session("getSignVerfiyCode", TradeController::getSignVerfiyCode);
        session("saveUserBankcard", call -> BankCardController.bind(call, false));
    }

    /**
     * The ID card (SaveIDCardInfoRequest; idNum in the app's encoding, pictures in Base64):
     * 066 when saved, 064 when the number is malformed or another user's.
     */
    static JsonObject saveRegiUserBase(Call call) {
        String idNum = Codec.decryptOrPlain(call.str("idNum"));
        if (call.str("idName") == null || idNum == null || !idNum.matches("\\d{15}|\\d{17}[\\dXx]")) {
            return reply(Codes.ID_REFUSED, "身份证信息有误，请重新识别");
        }
        for (Store.User other : call.store.users()) {
            if (other != call.user && other.identity != null && other.identity.idNum.equalsIgnoreCase(idNum)) {
                return reply(Codes.ID_REFUSED, "该身份证已被其他账户使用");
            }
        }
        Store.Identity identity = new Store.Identity();
        identity.idName = call.str("idName");
        identity.idNum = idNum.toUpperCase();
        identity.nation = call.str("nation");
        identity.issuOrganiz = call.str("issuOrganiz");
        identity.validityPeriod = call.str("validityPeriod");
        identity.locationidenDetail = call.str("locationidenDetail");
        identity.cardSource = call.str("cardSource");
        identity.frontImage = picture(call, call.str("positiveIDcardImg"), "id-front");
        identity.backImage = picture(call, call.str("negativeIDcardImg"), "id-back");
        call.user.identity = identity;
        call.store.save();
        return reply(Codes.ID_SAVED, "身份信息保存成功");
    }

    /** Keeps a Base64 picture of the user as a file; its name, or null for none. */
    static String picture(Call call, String base64, String kind) {
        return base64 == null ? null
                : call.store.putFile(call.user.userID + "-" + kind + "-" + call.store.nextId() + ".jpg", Codec.decodeBase64(base64));
    }

    /** identityState "1" with the saved ID card, "2" without. */
    static JsonObject queryBasicByPhone(Call call) {
        Store.Identity identity = call.user.identity;
        return ok("identityState", identity != null ? "1" : "2", "idName", identity != null ? identity.idName : "",
                "idNum", identity != null ? identity.idNum : "",
                "locationidenDetail", identity != null ? identity.locationidenDetail : "");
    }

    /** BasicInfoModel: cityCode and address, the family contact (linkName, linkPhone), qq. */
    static JsonObject saveBasicInfo(Call call) {
        if (call.str("address") == null && call.str("linkName") == null && call.str("qq") == null) {
            return reply(Codes.PARAM_MISSING, "信息为空");
        }
        if (call.str("address") != null) {
            call.user.cityCode = call.str("cityCode");
            call.user.address = call.str("address");
        }
        if (call.str("linkName") != null && call.str("linkPhone") != null) {
            call.user.familyContact = new Store.Contact();
            call.user.familyContact.name = call.str("linkName");
            call.user.familyContact.phone = call.str("linkPhone");
        }
        if (call.str("qq") != null) {
            call.user.qq = call.str("qq");
        }
        call.store.save();
        return reply(Codes.BASIC_INFO_SAVED, "保存成功");
    }

    /** quotaState and the credit line (cash and education) with what is still available. */
    static JsonObject queryUserQuota(Call call) {
        Loans.refresh(call, call.user);
        JsonObject quota = obj("takeCashTotalAmount", (double) Loans.cashTotal(call.user),
                "takeCashAvailableAmount", (double) Loans.cashAvailable(call, call.user),
                "sceneConsTotalAmount", (double) Loans.sceneTotal(call.user),
                "sceneConsAvailableAmount", (double) Loans.sceneAvailable(call, call.user), "giveCashTotalAmount", 0.0);
        return put(ok("quotaState", Loans.quotaState(call.user), "userQuota", quota), Certification.statuses(call.user));
    }

    /** bindStatus "B02" with a bound card, "2" without; the other states as in Certification. */
    static JsonObject queryEveryStatus(Call call) {
        return put(ok("bindStatus", call.user.cards.isEmpty() ? "2" : "B02"), Certification.statuses(call.user));
    }

    /** The profile header: the first liveness frame as picture, the ID card name, the custody page. */
    static JsonObject queryHandImgAndNikeName(Call call) {
        return ok("handImg", call.file(call.user.livingPhotos.isEmpty() ? null : call.user.livingPhotos.get(0)),
                "nikeName", call.user.identity != null ? call.user.identity.idName : "",
                "addBackCardUrl", UserBackCardController.managerLink(call));
    }

    /** The main card; bindStatus "B02" (bound) or "B04" (no card). */
    static JsonObject queryUserBankByPhone(Call call) {
        if (call.user.cards.isEmpty()) {
            return ok("bindStatus", "B04", "bindMsg", "未绑定银行卡", "jumpHtUrl", "");
        }
        return put(BankCardController.card(call, call.user.cards.get(0)), "respCode", Codes.SUCCESS,
                "respMesg", "成功", "jumpHtUrl", "");
    }

    /** 802 when the card was signed (its card SMS code verified) before, 801 when it needs a code. */
    static JsonObject querySignRelation(Call call) {
        if (call.str("cardNo") == null) {
            return reply(Codes.PARAM_MISSING, "卡号为空");
        }
        return call.user.signedCards.contains(call.str("cardNo"))
                ? reply(Codes.CARD_SIGNED, "已签约") : reply(Codes.CARD_NOT_SIGNED, "未签约");
    }

    /** Sends the card SMS code to the card's reserved phone (081 sent, 085 over the day's limit). */
    static JsonObject getSignVerfiyCode(Call call) {
        String phone = call.str("reservedPhone");
        if (phone == null || call.str("cardNo") == null) {
            return reply(Codes.PARAM_MISSING, "卡号或手机号为空");
        }
        return call.store.sendCode(phone) == null
                ? reply(Codes.SMS_LIMIT, "发送次数超限")
                : reply(Codes.SMS_SENT, "验证码已发送");
    }
}
