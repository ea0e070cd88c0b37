package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * rulecheckController: register and log in with password; certification pages, education,
 * liveness state; the credit line; the cash loan (rates, check, order), the education loan
 * check, the home page's orders.
 */
final class RulecheckController extends Controller {

    RulecheckController() {
        super("rulecheckController");
        open("registered", RulecheckController::registered);
        open("login", RulecheckController::login);
        session("queryAuthInfo", call -> ok("authInfoList", Certification.pages(call, call.user, call.str("source"))));
        session("reQueryAuthInfo", call -> ok("authInfoList", Certification.pages(call, call.user, "recheck")));
        session("saveEduInfoNew", RulecheckController::saveEduInfoNew);
        session("queryLivingStatusNew", RulecheckController::queryLivingStatusNew);
        session("doCredit", RulecheckController::doCredit);
        session("lendApplyQuota", RulecheckController::lendApplyQuota);
        session("lendQueryQuota", RulecheckController::lendQueryQuota);
        open("fetchMoneyRates", RulecheckController::fetchMoneyRates);
        session("lendCheck", RulecheckController::lendCheck);
        session("lendCash", RulecheckController::lendCash);
        session("loanCheckInstall", RulecheckController::loanCheckInstall);
        open("queryProcessOrderNew", RulecheckController::queryProcessOrderNew);
    }

    static JsonObject registered(Call call) {
        String phone = call.str("loginPhone");
        String password = call.str("passwd");
        if (phone == null || password == null) {
            return reply(Codes.PARAM_MISSING, "参数为空");
        }
        if (call.store.user(phone) != null) {
            return reply(Codes.USER_EXISTS, "已注册用户");
        }
        if (!call.store.useCode(phone, call.str("dnyCode"))) {
            return reply(Codes.SMS_CODE_WRONG, "验证码错误");
        }
        Store.User user = call.store.addUser(phone, password, call.str("recCode"));
        return loggedIn(call, user, Codes.REGISTERED, "注册成功");
    }

    static JsonObject login(Call call) {
        Store.User user = call.store.user(call.str("loginPhone"));
        if (user == null) {
            return reply(Codes.USER_NOT_FOUND, "您输入的账户不存在");
        }
        if (user.password == null || !user.password.equals(call.str("passWord"))) {
            return reply(Codes.WRONG_PASSWORD, "密码错误");
        }
        return loggedIn(call, user, Codes.LOGGED_IN, "登录成功");
    }

    /** A new session; the answer carries its token, which the app stores. */
    static JsonObject loggedIn(Call call, Store.User user, String code, String message) {
        JsonObject answer = reply(code, message);
        answer.addProperty("loginPhone", user.phone);
        answer.addProperty("token", call.store.logIn(user));
        answer.addProperty("userID", user.userID);
        return answer;
    }

    /** eduCode: the app's Education ordinal "0" (high school) to "4" (doctorate); schoolName. */
    static JsonObject saveEduInfoNew(Call call) {
        String eduCode = call.str("eduCode");
        if (eduCode == null || !eduCode.matches("[0-4]")) {
            return reply(Codes.PARAM_MISSING, "学历为空");
        }
        call.user.eduCode = eduCode;
        call.user.schoolName = call.str("schoolName");
        call.store.save();
        return ok();
    }

    /** livingStatus (HuotiVerifyStatus ordinal): "1" once liveness frames were uploaded, else "0". */
    static JsonObject queryLivingStatusNew(Call call) {
        boolean done = Certification.done(call.user, "10");
        return ok("livingStatus", done ? "1" : "0", "livingMesg", done ? "活体识别已通过" : "尚未进行活体识别");
    }

    /**
     * The credit assessment of the education path (source "loan"): the credit line is given once
     * the required items are saved. creditStatus "1" with inforAuthStatus "0" means incomplete.
     */
    static JsonObject doCredit(Call call) {
        boolean complete = Certification.complete(call, call.user, "loan");
        if (complete) {
            Loans.grantCredit(call, call.user);
        }
        return put(ok("inforAuthStatus", complete ? "2" : "0", "creditStatus", complete ? "2" : "1"),
                Certification.statuses(call.user));
    }

    /** The cash path's assessment (source "borrowMoney"); quotaStatus 1 not started, 2 done. */
    static JsonObject lendApplyQuota(Call call) {
        boolean complete = Certification.complete(call, call.user, "borrowMoney");
        if (complete) {
            Loans.grantCredit(call, call.user);
        }
        return ok("inforAuthStatus", complete ? "2" : "0", "quotaStatus", complete ? "2" : "1",
                "quotaMesg", complete ? "额度评估完成" : "您有未完善的信息", "startMinute", "0");
    }

    static JsonObject lendQueryQuota(Call call) {
        boolean granted = call.user.credit != null;
        return ok("inforAuthStatus", Certification.complete(call, call.user, "borrowMoney") ? "2" : "0",
                "quotaStatus", granted ? "2" : "1", "quotaMesg", granted ? "额度评估完成" : "尚未评估额度",
                "startMinute", "0", "lendUserQuota", obj("takeCashAvailableAmount", Loans.cashAvailable(call, call.user),
                        "takeCashTotalAmount", Loans.cashTotal(call.user)));
    }

    /** The cash loan's rates per nper (data/loans.json) and, for a logged-in user, the credit line. */
    static JsonObject fetchMoneyRates(Call call) {
        Store.User user = call.sessionUser();
        JsonObject cash = Loans.cashSettings(call);
        JsonArray rates = new JsonArray();
        for (JsonElement rate : cash.getAsJsonArray("rates")) {
            rates.add(obj("nper", rate.getAsJsonObject().get("nper"), "rate", rate.getAsJsonObject().get("rate")));
        }
        return ok("quotaState", user == null ? "1" : Loans.quotaState(user), "minLoanMoney", cash.get("minLoanMoney"),
                "takeCashAvailableAmount", user == null ? 0 : Loans.cashAvailable(call, user),
                "takeCashTotalAmount", user == null ? 0 : Loans.cashTotal(user), "rateInfoList", rates);
    }

    /**
     * Whether a cash loan can be ordered: 444 when the certification is incomplete or the credit
     * must be assessed (again, once expired) first (recountStatus "1"), a refusal when the amount or
     * an open loan forbids it.
     */
    static JsonObject lendCheck(Call call) {
        JsonObject refused = cashRefusal(call);
        return refused != null ? refused : ok("recountStatus", "0");
    }

    private static JsonObject cashRefusal(Call call) {
        if (!Certification.complete(call, call.user, "borrowMoney")) {
            return put(reply(Codes.RECOUNT, "请先完善认证信息"), "recountStatus", "0");
        }
        if (call.user.credit == null || Loans.expired(call, call.user)) {
            return put(reply(Codes.RECOUNT, call.user.credit == null ? "请先评估借款额度" : "额度已过期，请重新评估"),
                    "recountStatus", "1");
        }
        Loans.refresh(call, call.user);
        String refusal = Loans.refusal(call, call.user, Loans.plan(call, call.str("bpcId")), call.num("loanMoney"));
        return refusal == null ? null : refuse(refusal);
    }

    /** Orders a cash loan: lendCheck's rules, then the SMS code sent to the user's phone. */
    static JsonObject lendCash(Call call) {
        JsonObject refused = cashRefusal(call);
        if (refused != null) {
            return refused;
        }
        if (!call.store.useCode(call.user.phone, call.str("dnyCode"))) {
            return reply(Codes.SMS_CODE_WRONG, "验证码错误");
        }
        Store.Loan loan = Loans.create(call, call.user, Loans.plan(call, call.str("bpcId")), call.num("loanMoney"), null);
        return ordered(call, loan);
    }

    /** InstallOrderModel of a new loan. */
    static JsonObject ordered(Call call, Store.Loan loan) {
        JsonObject org = loan.org == null ? new JsonObject() : loan.org;
        return ok("businessType", loan.businessType, "loanCode", loan.loanCode, "loanId", loan.id,
                "loanMoney", Loans.amount(loan.money), "loanTime", "", "nper", String.valueOf(loan.nper),
                "planName", loan.planName, "retAmt", Loans.amount(loan.periods.get(0).amount), "cName", loan.cName,
                "orgShortName", org.has("orgShortName") ? org.get("orgShortName").getAsString() : "",
                "recountStatus", "0");
    }

    /**
     * Whether an education loan can be ordered: 997 (errMsg, extraAction) without complete
     * certification (source "loan") or credit; state "2" with errMsg when the amount or an open
     * loan forbids it; state "1" when it can.
     */
    static JsonObject loanCheckInstall(Call call) {
        String refusal = educationRefusal(call);
        if (refusal == null) {
            return ok("state", "1");
        }
        if (refusal.isEmpty()) {
            return put(reply(Codes.CANT_ORDER, "需要补充信息"), "errMsg", "请先完善认证信息并完成额度评估",
                    "extraAction", call.link("material/goMaterialPage", "loginPhone", call.user.phone, "token", call.token));
        }
        return ok("state", "2", "errMsg", refusal);
    }

    /** null when an education loan can be ordered, "" without certification or credit, else the reason. */
    static String educationRefusal(Call call) {
        if (!Certification.complete(call, call.user, "loan") || call.user.credit == null) {
            return "";
        }
        Loans.refresh(call, call.user);
        return Loans.refusal(call, call.user, Loans.plan(call, call.str("bpcId")), call.num("loanMoney"));
    }

    /** The home page: the credit line and the open orders (for everyone; empty without a session). */
    static JsonObject queryProcessOrderNew(Call call) {
        Store.User user = call.sessionUser();
        JsonArray loans = new JsonArray();
        if (user != null) {
            Loans.refresh(call, user);
            for (Store.Loan loan : user.loans) {
                if (Loans.isOpen(call, loan)) {
                    loans.add(Loans.info(call, loan));
                }
            }
        }
        return ok("takeCashTotalAmount", user == null ? 0 : Loans.cashTotal(user),
                "takeCashAvailableAmount", user == null ? 0 : Loans.cashAvailable(call, user),
                "quotaState", user == null ? "1" : Loans.quotaState(user), "indexjumpHtUrl", "", "loanInfoList", loans);
    }
}
