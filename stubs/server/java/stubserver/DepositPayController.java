package stubserver;

import com.google.gson.JsonObject;

/** depositPayController: paying through the deposit account (the key of queryRepayMethod), its result page. */
final class DepositPayController extends Controller {

    DepositPayController() {
        super("depositPayController");
        session("isFirstPay", call -> ok("isFirst", call.user.payments.isEmpty() ? "1" : "0"));
        session("pay", DepositPayController::pay);
        page("payResult", DepositPayController::payResult);
    }

    /** Makes the payment offered under key from the main card; callSuccUrl shows its result. */
    static JsonObject pay(Call call) {
        Store.Payment offer = call.user.offeredPayments.get(call.str("key"));
        Store.Loan loan = offer == null ? null : Loans.find(call, call.user, offer.loanId);
        if (loan == null) {
            return refuse("还款信息已失效");
        }
        Store.Payment payment = Loans.pay(call, call.user, loan, offer.receiptType, offer.amount,
                call.user.cards.isEmpty() ? null : call.user.cards.get(0).cardNo);
        call.user.offeredPayments.remove(call.str("key"));
        call.store.save();
        return ok("callSuccUrl", call.link("depositPayController/payResult", "businessId", payment.businessId,
                "token", call.token));
    }

    static Controller.Page payResult(Call call) {
        if (call.user == null) {
            return Pages.loggedOut();
        }
        for (Store.Payment payment : call.user.payments) {
            if (payment.businessId.equals(call.str("businessId"))) {
                return Pages.text("还款成功", "还款金额：" + Loans.amount(payment.amount) + "元",
                        "还款时间：" + Loans.time(payment.time), "还款期数：" + payment.periods + "期");
            }
        }
        return Pages.text("还款结果", "未找到该笔还款。");
    }
}
