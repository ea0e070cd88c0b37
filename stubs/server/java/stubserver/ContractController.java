package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * contractController: the contract pages filled with the user's and the loan's figures: before
 * ordering (orderContract: plan, amount "period", nper, type loan/fee/security/entrust), of an
 * order (lookContract) and an order's contracts as PDF (contractPdf).
 */
final class ContractController extends Controller {

    ContractController() {
        super("contractController");
        page("orderContract", ContractController::orderContract);
        page("lookContract", ContractController::lookContract);
        page("contractPdf", ContractController::contractPdf);
    }

    private static String title(String type) {
        switch (type == null ? "loan" : type) {
            case "fee":
                return "服务费协议";
            case "security":
                return "参加保障计划确认书";
            case "entrust":
                return "委托扣款授权书";
            default:
                return "借款协议";
        }
    }

    private static String borrower(Store.User user) {
        if (user.identity == null) {
            return "借款人：" + user.phone;
        }
        String idNum = user.identity.idNum;
        return "借款人：" + user.identity.idName + "（身份证号 " + idNum.substring(0, 6) + "********"
                + idNum.substring(idNum.length() - 4) + "）";
    }

    static Controller.Page orderContract(Call call) {
        if (call.user == null) {
            return Pages.loggedOut();
        }
        List<String> text = new ArrayList<>();
        text.add(borrower(call.user));
        JsonObject plan = Loans.plan(call, call.str("businessPlanCommodityId"));
        double money = call.num("period");
        if (plan != null && !Double.isNaN(money)) {
            double rate = plan.get("rate").getAsDouble();
            int nper = plan.get("nper").getAsInt();
            text.add("借款用途：" + plan.get("cName").getAsString() + "（" + plan.get("planName").getAsString() + "）");
            text.add("借款金额：" + Loans.amount(money) + "元，分" + nper + "期，每期应还"
                    + Loans.amount(Loans.installment(rate, nper, money)) + "元");
            text.add("月服务费率：" + Loans.amount(rate * 100) + "%");
        }
        text.add("签署日期：" + Loans.date(call.store.now()));
        text.add("借款人同意按期足额还款；逾期每日按当期应还金额的千分之一收取滞纳金。");
        return Pages.text(title(call.str("type")), text.toArray(new String[0]));
    }

    static Controller.Page lookContract(Call call) {
        Store.Loan loan = call.user == null ? null : Loans.find(call, call.user, call.str("loanId"));
        if (loan == null) {
            return call.user == null ? Pages.loggedOut() : Pages.text("借款协议", "订单不存在。");
        }
        return Pages.text(title(call.str("type")), borrower(call.user), "合同编号：" + loan.loanCode,
                "借款用途：" + loan.cName + "（" + loan.planName + "）",
                "借款金额：" + Loans.amount(loan.money) + "元，分" + loan.nper + "期，每期应还"
                        + Loans.amount(loan.periods.get(0).amount) + "元",
                "签署日期：" + Loans.date(loan.createdAt));
    }

    static Controller.Page contractPdf(Call call) {
        Store.Loan loan = call.user == null ? null : Loans.find(call, call.user, call.str("loanId"));
        if (loan == null) {
            return Pages.loggedOut();
        }
        return Pages.pdf("fee".equals(call.str("type")) ? "Service fee agreement" : "Loan agreement", "",
                "Contract no.: " + loan.loanCode, "Borrower phone: " + call.user.phone,
                "Amount: " + Loans.amount(loan.money) + " in " + loan.nper + " periods of "
                        + Loans.amount(loan.periods.get(0).amount),
                "Monthly fee rate: " + Loans.amount(loan.rate * 100) + "%", "Signed on: " + Loans.date(loan.createdAt));
    }
}
