package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/** custodyController: an education loan's repayment preview and contracts, ordering it, an order's contracts. */
final class CustodyController extends Controller {

    CustodyController() {
        super("custodyController");
        session("queryRepayDetails", CustodyController::queryRepayDetails);
        session("bfContractLink", CustodyController::bfContractLink);
        session("afContractLink", CustodyController::afContractLink);
        session("loanInstallOrderXf", CustodyController::loanInstallOrderXf);
    }

    /** The plan (bpcId) for loanMoney as it would be repaid from today: fees, rates and rmpList. */
    static JsonObject queryRepayDetails(Call call) {
        JsonObject plan = Loans.plan(call, call.str("bpcId"));
        double money = call.num("loanMoney");
        if (plan == null || Double.isNaN(money)) {
            return refuse("分期方案不存在");
        }
        double rate = plan.get("rate").getAsDouble();
        int nper = plan.get("nper").getAsInt();
        List<Store.Period> periods = Loans.schedule(money, nper, rate, call.store.now());
        JsonArray list = new JsonArray();
        double total = 0;
        double interest = 0;
        for (Store.Period period : periods) {
            total += period.amount;
            interest += period.interest;
            list.add(obj("numNper", String.valueOf(period.n), "retAmtDate", Loans.date(period.due),
                    "retAmt", Loans.amount(period.amount), "onceRetAmt", Loans.amount(period.amount),
                    "reInterest", Loans.amount(period.interest), "rePrincipal", Loans.amount(period.principal)));
        }
        String monthly = Loans.amount(rate * 100);
        String yearly = Loans.amount(rate * 1200);
        return ok("installDate", Loans.date(call.store.now()), "contractYIr", yearly, "totalMoney", Loans.amount(total),
                "feeDetail", obj("contranctMIr", monthly, "nper", String.valueOf(nper), "revealYIr", yearly,
                        "contractMsg_1", "服务费按月收取，已计入每期还款", "contractMsg_2", "提前结清不收取剩余期数服务费",
                        "servConsumFee", Loans.amount(interest), "securityFee", "0.00", "mediservFee", "0.00", "rmpList", list),
                "orDetail", obj("contranctMIr", monthly, "revealYIr", yearly,
                        "contractMsg", "借款本金" + Loans.amount(money) + "元，分" + nper + "期偿还", "rmpList", list));
    }

    /** The contract page of ctSign ("9" loan contract, "10" service fee contract). */
    static JsonObject bfContractLink(Call call) {
        boolean fee = "10".equals(call.str("ctSign"));
        JsonArray contracts = new JsonArray();
        contracts.add(obj("name", fee ? "服务费协议" : "借款协议", "url", call.link("contractController/orderContract",
                "loginPhone", call.user.phone, "token", call.token, "type", fee ? "fee" : "loan")));
        return ok("contractList", contracts);
    }

    /** An order's contracts as PDFs: the fee tab (contractList) and the loan tab (claimContractList). */
    static JsonObject afContractLink(Call call) {
        Store.Loan loan = Loans.find(call, call.user, call.str("loanId"));
        if (loan == null) {
            return refuse("订单不存在");
        }
        JsonArray fee = new JsonArray();
        fee.add(obj("name", "服务费协议", "url", pdf(call, loan, "fee")));
        JsonArray claim = new JsonArray();
        claim.add(obj("name", "借款协议", "url", pdf(call, loan, "loan")));
        return ok("contractList", fee, "claimContractList", claim);
    }

    private static String pdf(Call call, Store.Loan loan, String type) {
        return call.link("contractController/contractPdf", "loginPhone", call.user.phone, "token", call.token,
                "loanId", loan.id, "type", type);
    }

    /**
     * Orders an education loan (bpcId, loanMoney, nper, pstSign) under the rules of loanCheckInstall;
     * loanId is the confirmation letter's upload id, whose pictures go with the loan.
     */
    static JsonObject loanInstallOrderXf(Call call) {
        String refusal = RulecheckController.educationRefusal(call);
        if (refusal != null) {
            return refuse(refusal.isEmpty() ? "请先完善认证信息" : refusal);
        }
        Store.Loan loan = Loans.create(call, call.user, Loans.plan(call, call.str("bpcId")), call.num("loanMoney"),
                call.str("pstSign"));
        List<Store.Picture> confirmation = call.str("loanId") == null ? null : call.user.confirmations.remove(call.str("loanId"));
        if (confirmation != null) {
            loan.confirmation.addAll(confirmation);
            call.store.save();
        }
        return RulecheckController.ordered(call, loan);
    }
}
