package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * bankCardController: bank types, the user's cards (the main one first), binding (also from
 * tradeController/saveUserBankcard), changing the main card, deleting another card, the identity
 * check before a change, the entrust contract.
 */
final class BankCardController extends Controller {

    BankCardController() {
        super("bankCardController");
        session("securityAuth", BankCardController::securityAuth);
        open("queryBankTypes", BankCardController::queryBankTypes);
        session("queryBankCardsByPhone", BankCardController::queryBankCardsByPhone);
        session("changeUserBankCard", call -> bind(call, true));
        session("deleUserBankCard", BankCardController::deleUserBankCard);
        session("entrustContracts", BankCardController::entrustContracts);
    }

    static Store.Card find(Store.User user, String cardNo) {
        for (Store.Card card : user.cards) {
            if (card.cardNo.equals(cardNo)) {
                return card;
            }
        }
        return null;
    }

    /**
     * Binds the card of the request (cardNo, bankType, cardType, reservedPhone, openaccAddr,
     * verfiyCode, bankCardPhoto). A card not yet signed needs the last card SMS code sent to its
     * reserved phone (084 otherwise). The first card, or with asMain any card, becomes the main one.
     */
    static JsonObject bind(Call call, boolean asMain) {
        String cardNo = call.str("cardNo");
        if (call.user.identity == null) {
            return refuse("请先完成身份认证");
        }
        if (cardNo == null || call.str("reservedPhone") == null || bankName(call, call.str("bankType")) == null) {
            return reply(Codes.PARAM_MISSING, "银行卡信息不全");
        }
        Store.Card card = find(call.user, cardNo);
        if (card != null && !asMain) {
            return refuse("该卡已绑定");
        }
        if (!call.user.signedCards.contains(cardNo)) {
            if (!call.store.useCode(call.str("reservedPhone"), call.str("verfiyCode"))) {
                return reply(Codes.SMS_CODE_WRONG, "验证码错误");
            }
            call.user.signedCards.add(cardNo);
        }
        if (card == null) {
            card = new Store.Card();
            card.cardNo = cardNo;
        } else {
            call.user.cards.remove(card);
        }
        card.bankType = call.str("bankType");
        card.cardType = call.str("cardType") == null ? "00" : call.str("cardType");
        card.reservedPhone = call.str("reservedPhone");
        card.openaccAddr = call.str("openaccAddr");
        if (call.str("bankCardPhoto") != null) {
            card.photo = TradeController.picture(call, call.str("bankCardPhoto"), "card");
        }
        call.user.cards.add(asMain ? 0 : call.user.cards.size(), card);
        call.store.save();
        return reply(Codes.CARD_SAVED, asMain ? "主卡已更换" : "银行卡绑定成功");
    }

    static String bankName(Call call, String bankType) {
        for (JsonElement element : call.catalog.get("banks").getAsJsonArray("bankTypes")) {
            if (element.getAsJsonObject().get("cardShort").getAsString().equals(bankType)) {
                return element.getAsJsonObject().get("cardName").getAsString();
            }
        }
        return null;
    }

    /** A card as QueryBankCardsResponse.BankCard (bank = the bank type's code). */
    static JsonObject card(Call call, Store.Card card) {
        return obj("bank", card.bankType, "bankName", bankName(call, card.bankType), "bankIcon", "", "bankWaterMark", "",
                "bindStatus", "B02", "bindMsg", "已绑定", "bindWarn", "", "cardNo", card.cardNo, "cardType", card.cardType,
                "loginPhone", call.user.phone, "openaccAddr", card.openaccAddr, "openaccAddrCode", card.openaccAddr);
    }

    /** The identity check before changing the main card: the ID number must be the saved one. */
    static JsonObject securityAuth(Call call) {
        String idNum = call.str("idNum");
        if (call.user.identity == null || idNum == null || !call.user.identity.idNum.equalsIgnoreCase(idNum)) {
            return refuse("身份证号不正确");
        }
        return ok();
    }

    static JsonObject queryBankTypes(Call call) {
        JsonObject banks = call.catalog.get("banks");
        return ok("bankTypesJson", banks.get("bankTypes"), "warmMesg", banks.get("warmMesg"));
    }

    static JsonObject queryBankCardsByPhone(Call call) {
        JsonArray cards = new JsonArray();
        for (Store.Card card : call.user.cards) {
            cards.add(card(call, card));
        }
        return ok("bankCards", cards, "warmMesg", call.catalog.get("banks").get("warmMesg"));
    }

    /** Deletes a card other than the main one. */
    static JsonObject deleUserBankCard(Call call) {
        Store.Card card = find(call.user, call.str("cardNo"));
        if (card == null) {
            return refuse("银行卡不存在");
        }
        if (call.user.cards.indexOf(card) == 0) {
            return refuse("主卡不能删除");
        }
        call.user.cards.remove(card);
        call.store.save();
        return reply(Codes.SUCCESS, "删除成功");
    }

    /** The withholding contract of a card: entrustContracts[{name, url}]. */
    static JsonObject entrustContracts(Call call) {
        JsonArray contracts = new JsonArray();
        contracts.add(obj("name", "委托扣款授权书", "url", call.link("contractController/orderContract",
                "loginPhone", call.user.phone, "token", call.token, "type", "entrust")));
        return ok("entrustContracts", contracts);
    }
}
