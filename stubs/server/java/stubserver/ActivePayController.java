package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** activePayController: what an order can be repaid with now, the ways to pay, paying, payment records. */
final class ActivePayController extends Controller {

    ActivePayController() {
        super("activePayController");
        session("activePayDetail", ActivePayController::activePayDetail);
        session("queryRepayMethod", ActivePayController::queryRepayMethod);
        session("doPay", ActivePayController::doPay);
        session("queryActivePay", ActivePayController::queryActivePay);
        session("activePayRecord", ActivePayController::activePayRecord);
    }

    static JsonObject activePayDetail(Call call) {
        Store.Loan loan = Loans.find(call, call.user, call.str("loanID"));
        return loan == null ? refuse("订单不存在") : Loans.repayment(call, loan);
    }

    /**
     * The ways to pay repayMoney (receiptType) on loanID: "1" withholding from the main card
     * (doPay), "3" the deposit account (isFirstPay, then pay with the key). Both carry the key of
     * the offered payment.
     */
    static JsonObject queryRepayMethod(Call call) {
        if (Loans.find(call, call.user, call.str("loanID")) == null) {
            return refuse("订单不存在");
        }
        Store.Payment offer = new Store.Payment();
        offer.loanId = call.str("loanID");
        offer.receiptType = call.str("receiptType");
        offer.amount = call.num("repayMoney");
        String key = "K" + call.store.nextId();
        call.user.offeredPayments.put(key, offer);
        call.store.save();
        String card = call.user.cards.isEmpty() ? "" : call.user.cards.get(0).cardNo;
        JsonArray list = new JsonArray();
        list.add(obj("atreMethCode", "1", "atreMethKey", key, "atreMethUrl", "",
                "atreMethMsg", "银行卡代扣" + (card.length() > 4 ? "（尾号" + card.substring(card.length() - 4) + "）" : "")));
        list.add(obj("atreMethCode", "3", "atreMethKey", key, "atreMethUrl", "", "atreMethMsg", "存管账户还款"));
        return ok("list", list);
    }

    /** PayModel merged into the body: receiptType, repayMoney, cardNo; with loanID. */
    static JsonObject doPay(Call call) {
        Store.Loan loan = Loans.find(call, call.user, call.str("loanID"));
        if (loan == null) {
            return refuse("订单不存在");
        }
        return Loans.payResult(Loans.pay(call, call.user, loan, call.str("receiptType"), call.num("repayMoney"),
                call.str("cardNo")));
    }

    static JsonObject queryActivePay(Call call) {
        for (Store.Payment payment : call.user.payments) {
            if (payment.businessId.equals(call.str("businessId"))) {
                return Loans.payResult(payment);
            }
        }
        return refuse("还款记录不存在");
    }

    /** The payments of loanID, newest first. */
    static JsonObject activePayRecord(Call call) {
        JsonArray records = new JsonArray();
        for (Store.Payment payment : call.user.payments) {
            if (payment.loanId.equals(call.str("loanID"))) {
                String card = payment.cardNo;
                records.add(obj("receiptDesc", Loans.SETTLE.equals(payment.receiptType) ? "提前结清" : "按期还款",
                        "remark", "共" + payment.periods + "期，尾号" + card.substring(Math.max(0, card.length() - 4)),
                        "reqMsg", "还款成功", "retAmt", Loans.amount(payment.amount), "retAmtDate", Loans.time(payment.time),
                        "retStatus", "0", "retStatusMsg", "还款成功"));
            }
        }
        return ok("payRecordList", records);
    }
}
