package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.UUID;

/**
 * gatewayserver/weChatLoan: the cash loan for students. inserVirtualOrder applies for a credit
 * (granted as applied for: the review by people is not done here), inserTrueOrder draws on it to
 * the bound bank card, queryTrueOrder reads both back with the repayment plan.
 */
final class V2Loan extends Controller {

    private final V2State state;

    V2Loan(V2State state) {
        super("weChatLoan");
        this.state = state;
        open("inserVirtualOrder", V2Gateway.signedIn(this::inserVirtualOrder));
        open("inserTrueOrder", V2Gateway.signedIn(this::inserTrueOrder));
        open("queryTrueOrder", V2Gateway.signedIn(this::queryTrueOrder));
    }

    /** reason is the index of the cause (1..12). 089 not a student, 054 a step not passed, 088 an application exists. */
    JsonObject inserVirtualOrder(Call call) {
        if (Double.isNaN(V2Gateway.num(call, "amount")) || Double.isNaN(V2Gateway.num(call, "reason"))) {
            return reply(Codes.PARAM_MISSING, "参数异常");
        }
        V2State.Profile profile = state.profile(call.user.phone);
        if (!"1".equals(profile.get("userType"))) {
            return reply("089", "借点花暂时只面向大学生提供服务");
        }
        if (!V2Order.complete(profile, "cerStatus", "uniStatus", "conUserStatus", "otherInfoStatus")) {
            return reply("054", "资料未完善");
        }
        if (profile.apply != null) {
            return reply("088", "有审核中的交易");
        }
        V2State.Apply apply = new V2State.Apply();
        apply.amount = call.str("amount");
        apply.reason = call.str("reason");
        apply.date = V2Gateway.today();
        apply.freeMon = apply.amount;
        profile.apply = apply;
        state.save();
        return reply(Codes.SUCCESS, "申请已提交");
    }

    /** amount up to the credit, over nper months. 054 no bound card, 011 a loan exists, 002 no credit or too much. */
    JsonObject inserTrueOrder(Call call) {
        V2State.Profile profile = state.profile(call.user.phone);
        double amount = V2Gateway.num(call, "amount");
        if (profile.apply == null || Double.isNaN(amount) || Double.isNaN(V2Gateway.num(call, "nper"))
                || amount > Double.parseDouble(profile.apply.freeMon)) {
            return reply(Codes.PARAM_MISSING, "参数为空或错误");
        }
        if (!V2State.DONE.equals(profile.get("bankStatus"))) {
            return reply("054", "资料未完善");
        }
        if (profile.loan != null) {
            return reply("011", "重复交易");
        }
        V2State.Order loan = new V2State.Order();
        loan.id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        loan.prodName = "借点花";
        loan.money = call.str("amount");
        loan.nper = call.str("nper");
        loan.date = V2Gateway.today();
        loan.plan = V2Gateway.plan(amount, (int) V2Gateway.num(call, "nper"),
                V2Gateway.data(call).getAsJsonObject("cashLoan").get("feeRate").getAsDouble(), loan.date);
        profile.loan = loan;
        state.save();
        return reply(Codes.SUCCESS, "借款成功");
    }

    /**
     * The application (reason, money, applyDate, freeMon), orderStatus (1 the credit granted, 2 drawn on)
     * and the loan drawn with its planList. 006 none.
     */
    JsonObject queryTrueOrder(Call call) {
        V2State.Profile profile = state.profile(call.user.phone);
        V2State.Apply apply = profile.apply;
        if (apply == null) {
            JsonObject answer = reply("006", "订单不存在");
            answer.add("planList", new JsonArray());
            return answer;
        }
        V2State.Order loan = profile.loan;
        JsonObject answer = reply(Codes.SUCCESS, "成功");
        answer.addProperty("reason", apply.reason);
        answer.addProperty("money", apply.amount);
        answer.addProperty("applyDate", apply.date);
        answer.addProperty("freeMon", apply.freeMon);
        answer.addProperty("orderStatus", loan == null ? "1" : "2");
        answer.addProperty("canUserMon", loan == null ? apply.freeMon : String.format(Locale.ROOT, "%.0f",
                Double.parseDouble(apply.freeMon) - Double.parseDouble(loan.money)));
        JsonArray planList = new JsonArray();
        if (loan != null) {
            V2State.Period current = V2Gateway.current(loan);
            answer.addProperty("loanID", loan.id);
            answer.addProperty("loanTime", loan.date);
            answer.addProperty("loanSignDate", loan.date);
            answer.addProperty("loanMoney", loan.money);
            answer.addProperty("nper", loan.nper);
            answer.addProperty("bankNo", profile.get("cardNo"));
            answer.addProperty("bankName", profile.get("bankNo").isEmpty() ? ""
                    : V2Gateway.data(call).getAsJsonObject("banks").get(profile.get("bankNo")).getAsString());
            answer.addProperty("nowDate", V2Gateway.today());
            answer.addProperty("nowNper", current == null ? "" : current.period);
            answer.addProperty("payMent", current == null ? "" : current.retAmtDate);
            answer.addProperty("currentBalance", current == null ? "0.00" : current.retAmt);
            answer.addProperty("surplusDays", current == null ? "0" : V2Gateway.daysUntil(current.retAmtDate));
            answer.addProperty("overdueMoney", "0.00");
            // the current period plus the overdue fee, which is none here
            answer.addProperty("actualPaymentAmount", current == null ? "0.00" : current.retAmt);
            for (V2State.Period period : loan.plan) {
                JsonObject item = new JsonObject();
                item.addProperty("nper", period.period);
                item.addProperty("retAmt", period.retAmt);
                item.addProperty("retAmtDate", period.retAmtDate);
                item.addProperty("realAmt", period.realAmt);
                item.addProperty("overdue", "0.00");
                item.addProperty("retStatus", period.status);
                planList.add(item);
            }
        }
        answer.add("planList", planList);
        return answer;
    }
}
