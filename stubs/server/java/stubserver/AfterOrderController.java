package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** afterOrderController: the user's loans, cancelling one. */
final class AfterOrderController extends Controller {

    AfterOrderController() {
        super("afterOrderController");
        session("queryLoanInfoListNew", AfterOrderController::queryLoanInfoListNew);
        session("cancelLoan", AfterOrderController::cancelLoan);
    }

    /**
     * All the user's loans, newest first, with what is due on the repaying ones: overdue (the
     * overdue periods' amounts), planRetAmt (the other periods still to repay), retAmt (due now: the
     * overdue periods or else each loan's next one) and retAmtDate (the earliest date of those).
     */
    static JsonObject queryLoanInfoListNew(Call call) {
        Loans.refresh(call, call.user);
        JsonArray list = new JsonArray();
        double overdue = 0;
        double plan = 0;
        double due = 0;
        String dueDate = "";
        for (Store.Loan loan : call.user.loans) {
            JsonObject info = Loans.info(call, loan);
            list.add(info);
            String status = info.get("retStatus").getAsString();
            if (!"3".equals(status) && !"4".equals(status)) {
                continue;
            }
            for (JsonElement element : info.getAsJsonArray("rmpList")) {
                JsonObject period = element.getAsJsonObject();
                String periodStatus = period.get("retStatus").getAsString();
                double amount = period.get("retAmt").getAsDouble();
                if ("4".equals(periodStatus)) {
                    overdue += amount;
                } else if (!"2".equals(periodStatus)) {
                    plan += amount;
                }
                if ("3".equals(periodStatus) || "4".equals(periodStatus)) {
                    due += amount;
                    String date = period.get("retAmtDate").getAsString();
                    dueDate = dueDate.isEmpty() || date.compareTo(dueDate) < 0 ? date : dueDate;
                }
            }
        }
        return ok("loanInfoList", list, "overdue", Loans.amount(overdue), "retAmt", Loans.amount(due),
                "planRetAmt", Loans.amount(plan), "retAmtDate", dueDate, "orderjumpHtUrl", "");
    }

    /** Only a loan still awaiting confirmation (state 1) can be cancelled. */
    static JsonObject cancelLoan(Call call) {
        Store.Loan loan = Loans.find(call, call.user, call.str("loanId"));
        if (loan == null || !"1".equals(loan.state)) {
            return refuse("订单不可取消");
        }
        loan.state = "6";
        call.store.save();
        return reply(Codes.SUCCESS, "订单已取消");
    }
}
