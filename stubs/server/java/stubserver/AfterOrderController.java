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
     * All the user's loans, newest first, with what is due: overdue (loans overdue), retAmt (left
     * to repay), planRetAmt and retAmtDate (the next period of each repaying loan, the earliest date).
     */
    static JsonObject queryLoanInfoListNew(Call call) {
        Loans.refresh(call, call.user);
        JsonArray list = new JsonArray();
        int overdue = 0;
        double left = 0;
        double next = 0;
        String nextDate = "";
        for (Store.Loan loan : call.user.loans) {
            JsonObject info = Loans.info(call, loan);
            list.add(info);
            String status = info.get("retStatus").getAsString();
            if (!"3".equals(status) && !"4".equals(status)) {
                continue;
            }
            overdue += "4".equals(status) ? 1 : 0;
            left += info.get("retAmt").getAsDouble();
            for (JsonElement element : info.getAsJsonArray("rmpList")) {
                JsonObject period = element.getAsJsonObject();
                if (!"2".equals(period.get("retStatus").getAsString())) {
                    next += period.get("retAmt").getAsDouble();
                    String date = period.get("retAmtDate").getAsString();
                    nextDate = nextDate.isEmpty() || date.compareTo(nextDate) < 0 ? date : nextDate;
                    break;
                }
            }
        }
        return ok("loanInfoList", list, "overdue", String.valueOf(overdue), "retAmt", Loans.amount(left),
                "planRetAmt", Loans.amount(next), "retAmtDate", nextDate, "orderjumpHtUrl", "");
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
