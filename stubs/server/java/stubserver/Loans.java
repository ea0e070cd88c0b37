package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Credit lines, loan plans, loans and their repayment plans (data/loans.json, data/orgs.json).
 * The per-period amount is the app's own (util/InstallmentUtil): round2(money * (1/n + rate)) +
 * 0.01, the principal money/n (the last period takes the rounding), the interest the rest.
 * A new loan awaits confirmation (state 1) for reviewSeconds, then is paid out (3) and its
 * periods fall due monthly from then; an unpaid period past its date is overdue (4) and costs
 * lateFeeRatePerDay of its amount a day; a loan whose periods are all paid is paid off (7).
 */
final class Loans {

    /** receiptType: pay the periods due now (onTimeType) or all that is left (settleType). */
    static final String ON_TIME = "1";
    static final String SETTLE = "2";
    static final String CASH_PLAN = "CASH";
    private static final long DAY = TimeUnit.DAYS.toMillis(1);

    private Loans() {
    }

    // ---- figures

    /** The app's per-period repayment (InstallmentUtil.InstallmentCalculator). */
    static double installment(double rate, int stage, double money) {
        if (stage <= 0) {
            return 0.0;
        }
        double m = money * ((1.0 / stage) + rate);
        double rounded = new BigDecimal(m).setScale(2, RoundingMode.HALF_UP).doubleValue();
        return new BigDecimal(rounded + 0.01).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    static double round2(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** An amount as the app shows it, e.g. "1060.01". */
    static String amount(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String date(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    static String time(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    // ---- credit

    /** "2" with a credit line, "1" without (UserCreditLineModel). */
    static String quotaState(Store.User user) {
        return user.credit != null ? "2" : "1";
    }

    /** Gives the credit line (again once it expired): base plus a bonus per optional item saved, up to max. */
    static void grantCredit(Call call, Store.User user) {
        if (user.credit != null && !expired(call, user)) {
            return;
        }
        JsonObject rules = call.catalog.get("loans").getAsJsonObject("credit");
        long total = rules.get("base").getAsLong();
        for (String id : rules.getAsJsonObject("bonus").keySet()) {
            if (Certification.done(user, id)) {
                total += rules.getAsJsonObject("bonus").get(id).getAsLong();
            }
        }
        user.credit = new Store.Credit();
        user.credit.takeCashTotal = Math.min(total, rules.get("max").getAsLong());
        user.credit.sceneConsTotal = rules.get("sceneCons").getAsLong();
        user.credit.grantedAt = call.store.now();
        call.store.save();
    }

    /** Whether the credit line was granted more than the credit's validDays ago. */
    static boolean expired(Call call, Store.User user) {
        long days = call.catalog.get("loans").getAsJsonObject("credit").get("validDays").getAsLong();
        return call.store.now() - user.credit.grantedAt > TimeUnit.DAYS.toMillis(days);
    }

    static long cashTotal(Store.User user) {
        return user.credit == null ? 0 : user.credit.takeCashTotal;
    }

    static long cashAvailable(Call call, Store.User user) {
        return Math.max(0, cashTotal(user) - (long) Math.ceil(outstanding(call, user, true)));
    }

    static long sceneTotal(Store.User user) {
        return user.credit == null ? 0 : user.credit.sceneConsTotal;
    }

    static long sceneAvailable(Call call, Store.User user) {
        return Math.max(0, sceneTotal(user) - (long) Math.ceil(outstanding(call, user, false)));
    }

    /** Principal not yet paid back on open cash loans (or on the other, education, loans). */
    private static double outstanding(Call call, Store.User user, boolean cash) {
        double sum = 0;
        for (Store.Loan loan : user.loans) {
            if (isOpen(call, loan) && isCash(call, loan) == cash) {
                for (Store.Period period : loan.periods) {
                    sum += period.paidAt == 0 ? period.principal : 0;
                }
            }
        }
        return sum;
    }

    // ---- plans

    static JsonObject cashSettings(Call call) {
        return call.catalog.get("loans").getAsJsonObject("cash");
    }

    static boolean isCash(Call call, Store.Loan loan) {
        return cashSettings(call).get("businessType").getAsString().equals(loan.businessType);
    }

    /**
     * The plan a bpcId names: "CASH&lt;nper&gt;" for the small cash loan (rates of loans.json), or
     * a plan of an organisation's commodity (orgs.json). Null when there is none.
     */
    static JsonObject plan(Call call, String bpcId) {
        if (bpcId == null) {
            return null;
        }
        JsonObject cash = cashSettings(call);
        for (JsonElement element : cash.getAsJsonArray("rates")) {
            JsonObject rate = element.getAsJsonObject();
            if (bpcId.equals(CASH_PLAN + rate.get("nper").getAsInt())) {
                return Controller.obj("id", bpcId, "planName", cash.get("planName").getAsString() + rate.get("nper") + "期",
                        "nper", rate.get("nper"), "rate", rate.get("rate"), "businessType", cash.get("businessType"),
                        "lowLoanmoney", cash.get("minLoanMoney"), "cName", cash.get("planName"));
            }
        }
        for (JsonElement orgElement : call.catalog.get("orgs").getAsJsonArray("orgs")) {
            JsonObject org = orgElement.getAsJsonObject();
            for (JsonElement commodityElement : org.getAsJsonArray("commodities")) {
                JsonObject commodity = commodityElement.getAsJsonObject();
                for (JsonElement planElement : commodity.getAsJsonArray("plans")) {
                    JsonObject plan = planElement.getAsJsonObject();
                    if (bpcId.equals(plan.get("id").getAsString())) {
                        JsonObject orgInfo = org.deepCopy();
                        orgInfo.remove("commodities");
                        return Controller.put(plan.deepCopy(), "money", commodity.get("money"),
                                "businessType", org.get("businessType"), "lowLoanmoney", org.get("lowLoanmoney"),
                                "cName", commodity.get("cName"), "org", orgInfo);
                    }
                }
            }
        }
        return null;
    }

    /** The reason a new loan of this plan and amount can't be made, or null (certification and credit aside). */
    static String refusal(Call call, Store.User user, JsonObject plan, double money) {
        if (plan == null) {
            return "分期方案不存在";
        }
        if (Double.isNaN(money) || money < plan.get("lowLoanmoney").getAsDouble()) {
            return "借款金额过低";
        }
        boolean cash = plan.get("businessType").getAsString().equals(cashSettings(call).get("businessType").getAsString());
        if (money > (cash ? cashAvailable(call, user) : Math.min(sceneAvailable(call, user), plan.get("money").getAsDouble()))) {
            return "超出可用额度";
        }
        for (Store.Loan loan : user.loans) {
            if (isOpen(call, loan) && isCash(call, loan) == cash) {
                return "您有未完成的借款";
            }
        }
        return null;
    }

    // ---- loans

    static Store.Loan create(Call call, Store.User user, JsonObject plan, double money, String pstSign) {
        long now = call.store.now();
        Store.Loan loan = new Store.Loan();
        long id = call.store.nextId();
        loan.id = "L" + id;
        loan.loanCode = "LN" + new SimpleDateFormat("yyyyMMdd").format(new Date(now)) + String.format("%04d", id);
        loan.businessType = plan.get("businessType").getAsString();
        loan.bpcId = plan.get("id").getAsString();
        loan.planName = plan.get("planName").getAsString();
        loan.cName = plan.get("cName").getAsString();
        loan.org = plan.has("org") ? plan.getAsJsonObject("org") : null;
        loan.money = money;
        loan.nper = plan.get("nper").getAsInt();
        loan.rate = plan.get("rate").getAsDouble();
        loan.state = "1";
        loan.createdAt = now;
        loan.pstSign = pstSign;
        loan.periods = schedule(money, loan.nper, loan.rate, now);
        user.loans.add(0, loan);
        call.store.save();
        return loan;
    }

    /** The plan of a loan of money in nper periods at rate, due monthly from start. */
    static List<Store.Period> schedule(double money, int nper, double rate, long start) {
        double amount = installment(rate, nper, money);
        double principal = round2(money / nper);
        List<Store.Period> periods = new ArrayList<>();
        for (int n = 1; n <= nper; n++) {
            Store.Period period = new Store.Period();
            period.n = n;
            period.due = monthsLater(start, n);
            period.amount = amount;
            period.principal = n < nper ? principal : round2(money - principal * (nper - 1));
            period.interest = round2(amount - period.principal);
            periods.add(period);
        }
        return periods;
    }

    private static long monthsLater(long start, int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(start);
        calendar.add(Calendar.MONTH, months);
        return calendar.getTimeInMillis();
    }

    /** Pays out the user's loans whose review time is over. */
    static void refresh(Call call, Store.User user) {
        long review = TimeUnit.SECONDS.toMillis(call.catalog.get("loans").get("reviewSeconds").getAsLong());
        boolean changed = false;
        for (Store.Loan loan : user.loans) {
            if ("1".equals(loan.state) && call.store.now() - loan.createdAt >= review) {
                loan.state = "3";
                loan.loanTime = loan.createdAt + review;
                for (Store.Period period : loan.periods) {
                    period.due = monthsLater(loan.loanTime, period.n);
                }
                changed = true;
            }
        }
        if (changed) {
            call.store.save();
        }
    }

    static Store.Loan find(Call call, Store.User user, String id) {
        refresh(call, user);
        for (Store.Loan loan : user.loans) {
            if (loan.id.equals(id)) {
                return loan;
            }
        }
        return null;
    }

    /** retStatus (OrderStatus): the stored state, or 4 for a paid-out loan with an overdue period. */
    static String status(Call call, Store.Loan loan) {
        if ("3".equals(loan.state)) {
            for (Store.Period period : loan.periods) {
                if (overdue(call, period)) {
                    return "4";
                }
            }
        }
        return loan.state;
    }

    static boolean isOpen(Call call, Store.Loan loan) {
        String status = status(call, loan);
        return "1".equals(status) || "3".equals(status) || "4".equals(status);
    }

    private static boolean overdue(Call call, Store.Period period) {
        return period.paidAt == 0 && call.store.now() > period.due;
    }

    static double lateFee(Call call, Store.Period period) {
        if (!overdue(call, period)) {
            return 0;
        }
        long days = (call.store.now() - period.due + DAY - 1) / DAY;
        return round2(period.amount * call.catalog.get("loans").get("lateFeeRatePerDay").getAsDouble() * days);
    }

    private static List<Store.Period> unpaid(Store.Loan loan) {
        List<Store.Period> list = new ArrayList<>();
        for (Store.Period period : loan.periods) {
            if (period.paidAt == 0) {
                list.add(period);
            }
        }
        return list;
    }

    /** The periods an on-time payment covers: the overdue ones, or else the next one. */
    private static List<Store.Period> duePeriods(Call call, Store.Loan loan) {
        List<Store.Period> list = new ArrayList<>();
        for (Store.Period period : unpaid(loan)) {
            if (overdue(call, period)) {
                list.add(period);
            }
        }
        if (list.isEmpty() && !unpaid(loan).isEmpty()) {
            list.add(unpaid(loan).get(0));
        }
        return list;
    }

    private static double scheduleAmount(Call call, Store.Loan loan) {
        double sum = 0;
        for (Store.Period period : duePeriods(call, loan)) {
            sum += period.amount + lateFee(call, period);
        }
        return round2(sum);
    }

    /** Paying off: the principal left, the next period's interest and the late fees. */
    private static double settleAmount(Call call, Store.Loan loan) {
        List<Store.Period> left = unpaid(loan);
        double sum = left.isEmpty() ? 0 : left.get(0).interest;
        for (Store.Period period : left) {
            sum += period.principal + lateFee(call, period);
        }
        return round2(sum);
    }

    private static String statusName(String status) {
        switch (status) {
            case "1":
                return "待确认";
            case "3":
                return "还款中";
            case "4":
                return "已逾期";
            case "6":
                return "已取消";
            case "7":
                return "已还清";
            default:
                return "";
        }
    }

    /** One loan as the app's LoanInfoList, with its repayment plan (rmpList). */
    static JsonObject info(Call call, Store.Loan loan) {
        String status = status(call, loan);
        boolean paidOut = loan.loanTime != 0;
        JsonArray plan = new JsonArray();
        double total = 0;
        double left = 0;
        double fees = 0;
        int leftCount = 0;
        String nextDate = "";
        boolean nextFound = false;
        for (Store.Period period : loan.periods) {
            double fee = lateFee(call, period);
            total += period.amount;
            String periodStatus;
            String message;
            if (period.paidAt != 0) {
                periodStatus = "2";
                message = "已还";
            } else {
                left += period.amount + fee;
                fees += fee;
                leftCount++;
                if (!nextFound) {
                    nextDate = date(period.due);
                }
                if (!paidOut) {
                    periodStatus = "1";
                    message = "未放款";
                } else if (overdue(call, period)) {
                    periodStatus = "4";
                    message = "已逾期";
                } else if (!nextFound) {
                    periodStatus = "3";
                    message = "本期待还";
                } else {
                    periodStatus = "1";
                    message = "未到期";
                }
                nextFound = true;
            }
            plan.add(Controller.obj("retAmtDate", date(period.due), "retAmt", amount(period.amount + fee),
                    "retMsg", message, "retStatus", periodStatus, "onceRetAmt", amount(period.amount),
                    "realAmt", amount(period.paid), "overDue", amount(fee),
                    "rePrincipal", amount(period.principal), "reInterest", amount(period.interest)));
        }
        JsonObject org = loan.org == null ? new JsonObject() : loan.org;
        return Controller.obj("id", loan.id, "loanCode", loan.loanCode, "createDate", time(loan.createdAt),
                "loanTime", paidOut ? time(loan.loanTime) : "", "arrivalTime", paidOut ? time(loan.loanTime) : "",
                "loanMoney", amount(loan.money), "personalNper", String.valueOf(leftCount),
                "totalNper", String.valueOf(loan.nper), "totalRetAmt", amount(total), "retAmt", amount(left),
                "retAmtDate", nextDate, "demurrage", amount(fees), "retStatus", status, "retMsg", statusName(status),
                "orgShortName", text(org, "orgShortName"), "orgName", text(org, "orgName"),
                "orgAddr", text(org, "orgAddr"), "orgAddrDetailed", text(org, "orgAddrDetailed"),
                "orgImgPath", text(org, "orgImgPath"), "recoCode", text(org, "recoCode"),
                "businessType", loan.businessType, "cName", loan.cName, "planName", loan.planName,
                "contractYIr", amount(loan.rate * 1200), "contranctMIr", amount(loan.rate * 100),
                "revealYIr", amount(loan.rate * 1200), "notify", "", "jumpHtUrl", "", "rmpList", plan);
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) ? object.get(name).getAsString() : "";
    }

    /** activePayDetail: what can be paid now ("0" flags show an option / mark the loan overdue). */
    static JsonObject repayment(Call call, Store.Loan loan) {
        String status = status(call, loan);
        boolean repayable = "3".equals(status) || "4".equals(status);
        List<Store.Period> left = unpaid(loan);
        List<Store.Period> due = duePeriods(call, loan);
        JsonArray overdueList = new JsonArray();
        double overAmount = 0;
        for (Store.Period period : left) {
            if (overdue(call, period)) {
                double fee = lateFee(call, period);
                overAmount += period.amount + fee;
                overdueList.add(Controller.obj("overdueAmt", amount(fee), "retAmt", amount(period.amount + fee),
                        "retAmtDate", date(period.due), "overdueMess", "第" + period.n + "期已逾期"));
            }
        }
        return Controller.ok("scheduleFlag", repayable && !due.isEmpty() ? "0" : "1",
                "scheduleAmt", amount(scheduleAmount(call, loan)), "scheduleNper", String.valueOf(due.size()),
                "settleFlag", repayable && left.size() > 1 ? "0" : "1",
                "settleAmt", amount(settleAmount(call, loan)), "settleNper", String.valueOf(left.size()),
                "onTimeType", ON_TIME, "settleType", SETTLE,
                "overFlag", overdueList.size() > 0 ? "0" : "1", "overAmt", amount(overAmount),
                "overNper", String.valueOf(overdueList.size()), "overdueTotalAmt", amount(overAmount),
                "overdueInfoList", overdueList, "availNum", "3", "reasonCode", "", "reasonMesg", "");
    }

    /**
     * Makes a payment: the money must be what the receipt type asks now; the periods it covers
     * are marked paid, and the loan is paid off when none is left.
     */
    static Store.Payment pay(Call call, Store.User user, Store.Loan loan, String receiptType, double money, String cardNo) {
        String status = status(call, loan);
        if (!"3".equals(status) && !"4".equals(status)) {
            throw new Controller.Refused("订单当前不可还款");
        }
        if (cardNo == null || BankCardController.find(user, cardNo) == null) {
            throw new Controller.Refused("请先绑定银行卡");
        }
        boolean settle = SETTLE.equals(receiptType);
        if (!settle && !ON_TIME.equals(receiptType)) {
            throw new Controller.Refused("还款方式有误");
        }
        double expected = settle ? settleAmount(call, loan) : scheduleAmount(call, loan);
        if (Double.isNaN(money) || Math.abs(money - expected) >= 0.005) {
            throw new Controller.Refused("还款金额有误");
        }
        List<Store.Period> covered = settle ? unpaid(loan) : duePeriods(call, loan);
        long now = call.store.now();
        for (int i = 0; i < covered.size(); i++) {
            Store.Period period = covered.get(i);
            double fee = lateFee(call, period);
            period.paid = settle ? period.principal + fee + (i == 0 ? period.interest : 0) : period.amount + fee;
            period.paidAt = now;
        }
        if (unpaid(loan).isEmpty()) {
            loan.state = "7";
        }
        Store.Payment payment = new Store.Payment();
        payment.businessId = "P" + call.store.nextId();
        payment.loanId = loan.id;
        payment.receiptType = receiptType;
        payment.amount = expected;
        payment.cardNo = cardNo;
        payment.time = now;
        payment.periods = covered.size();
        user.payments.add(0, payment);
        call.store.save();
        return payment;
    }

    /** PayResultModel of a payment. */
    static JsonObject payResult(Store.Payment payment) {
        return Controller.ok("businessId", payment.businessId, "orderId", payment.loanId, "retStatus", "0",
                "retStatusMs", "还款成功", "reqCode", Codes.SUCCESS, "reqMsg", "还款成功",
                "payMoney", amount(payment.amount), "remark", "");
    }
}
