package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * basicFController: find back the password, the splash pop-up ad, the home notice and its cash
 * loan page, address, contacts, QQ and invitation code, organisations, the cash loan's per-period
 * amount and contracts, one order.
 */
final class BasicFController extends Controller {

    BasicFController() {
        super("basicFController");
        open("findBackPwdNew", BasicFController::findBackPwdNew);
        open("popInfo", BasicFController::popInfo);
        open("lendPosition", BasicFController::lendPosition);
        page("cashLoan", BasicFController::cashLoan);
        session("saveFamilyInfo", BasicFController::saveFamilyInfo);
        session("saveLinkInfo", BasicFController::saveLinkInfo);
        session("saveQQInfo", BasicFController::saveQQInfo);
        session("saveRecCodeInfo", BasicFController::saveRecCodeInfo);
        open("queryBusinessInfoAndProgram", BasicFController::queryBusinessInfoAndProgram);
        session("queryEachRepayment", BasicFController::queryEachRepayment);
        session("bfOrderContract", BasicFController::bfOrderContract);
        session("queryOrderByLoanIDNew", BasicFController::queryOrderByLoanIDNew);
    }

    static JsonObject findBackPwdNew(Call call) {
        String phone = call.str("loginPhone");
        String newPwd = call.str("newPwd");
        Store.User user = call.store.user(phone);
        if (user == null) {
            return reply(Codes.USER_NOT_FOUND, "您输入的账户不存在");
        }
        if (newPwd == null) {
            return reply(Codes.PARAM_MISSING, "密码为空");
        }
        if (!call.store.useCode(phone, call.str("dnyCode"))) {
            return reply(Codes.SMS_CODE_WRONG, "验证码错误");
        }
        call.store.setPassword(user, newPwd);
        return reply(Codes.PASSWORD_RECOVERED, "找回密码成功");
    }

    /** The pop-up ads of data/app.json ("popup"): popStatus and imgList[{id, imgAddress, imgUrl}]. */
    static JsonObject popInfo(Call call) {
        JsonObject popup = call.catalog.get("app").getAsJsonObject("popup");
        JsonArray ads = new JsonArray();
        for (JsonElement element : popup.getAsJsonArray("ads")) {
            JsonObject ad = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("id", ad.get("id").getAsString());
            item.addProperty("imgAddress", call.url(ad.get("image").getAsString()));
            item.addProperty("imgUrl", call.url(ad.get("link").getAsString()));
            ads.add(item);
        }
        JsonObject answer = reply(Codes.SUCCESS, "成功");
        answer.addProperty("popStatus", popup.get("enabled").getAsBoolean() ? "1" : "0");
        answer.add("imgList", ads);
        return answer;
    }

    /** The home notice of data/app.json ("notice"): imgAddress (picture), imgUrl (the gateway page of its link). */
    static JsonObject lendPosition(Call call) {
        JsonObject notice = call.catalog.get("app").getAsJsonObject("notice");
        return ok("imgAddress", call.url(notice.get("image").getAsString()),
                "imgUrl", call.link(notice.get("link").getAsString()));
    }

    /** The cash loan's page (the home notice's link): amounts, credit validity and rates of data/loans.json. */
    static Controller.Page cashLoan(Call call) {
        JsonObject cash = Loans.cashSettings(call);
        JsonObject credit = call.catalog.get("loans").getAsJsonObject("credit");
        List<String[]> rows = new ArrayList<>();
        rows.add(new String[]{"期数", "月服务费率", "借1000元每期应还"});
        for (JsonElement element : cash.getAsJsonArray("rates")) {
            double rate = element.getAsJsonObject().get("rate").getAsDouble();
            int nper = element.getAsJsonObject().get("nper").getAsInt();
            rows.add(new String[]{nper + "期", Loans.amount(rate * 100) + "%",
                    Loans.amount(Loans.installment(rate, nper, 1000))});
        }
        return Pages.html(cash.get("planName").getAsString(), "<p>" + Pages.esc(cash.get("minLoanMoney")
                + "元起借，额度最高" + credit.get("max") + "元，评估后" + credit.get("validDays")
                + "天内有效。完成认证即可评估额度。") + "</p>" + Pages.table(rows));
    }

    /** The home address (AddressInfoModel: cityCode, address). */
    static JsonObject saveFamilyInfo(Call call) {
        if (call.str("address") == null) {
            return reply(Codes.PARAM_MISSING, "地址为空");
        }
        call.user.cityCode = call.str("cityCode");
        call.user.address = call.str("address");
        call.store.save();
        return ok();
    }

    /** FamilyContactsInfoModel: linkInfo{name, phone} (the family contact) and emergencyContacts[{name, phone}]. */
    static JsonObject saveLinkInfo(Call call) {
        JsonElement family = call.body.get("linkInfo");
        JsonElement emergency = call.body.get("emergencyContacts");
        boolean hasFamily = family != null && family.isJsonObject();
        boolean hasEmergency = emergency != null && emergency.isJsonArray() && emergency.getAsJsonArray().size() > 0;
        if (!hasFamily && !hasEmergency) {
            return reply(Codes.PARAM_MISSING, "联系人为空");
        }
        if (hasFamily) {
            call.user.familyContact = contact(family.getAsJsonObject());
        }
        if (hasEmergency) {
            call.user.emergencyContacts.clear();
            for (JsonElement element : emergency.getAsJsonArray()) {
                call.user.emergencyContacts.add(contact(element.getAsJsonObject()));
            }
        }
        call.store.save();
        return ok();
    }

    private static Store.Contact contact(JsonObject json) {
        Store.Contact contact = new Store.Contact();
        contact.name = CommonController.str(json, "name");
        contact.phone = CommonController.str(json, "phone");
        return contact;
    }

    static JsonObject saveQQInfo(Call call) {
        if (call.str("qq") == null) {
            return reply(Codes.PARAM_MISSING, "QQ为空");
        }
        call.user.qq = call.str("qq");
        call.store.save();
        return ok();
    }

    static JsonObject saveRecCodeInfo(Call call) {
        if (call.str("recCode") == null) {
            return reply(Codes.PARAM_MISSING, "邀请码为空");
        }
        call.user.invitationCode = call.str("recCode");
        call.store.save();
        return ok();
    }

    /** The organisation whose code (QRcode) is given, with its commodities (data/orgs.json). */
    static JsonObject queryBusinessInfoAndProgram(Call call) {
        String code = call.str("QRcode");
        for (JsonElement element : call.catalog.get("orgs").getAsJsonArray("orgs")) {
            JsonObject org = element.getAsJsonObject();
            if (org.get("recoCode").getAsString().equals(code)) {
                JsonArray commodities = new JsonArray();
                for (JsonElement commodityElement : org.getAsJsonArray("commodities")) {
                    JsonObject commodity = commodityElement.getAsJsonObject();
                    JsonArray nper = new JsonArray();
                    for (JsonElement plan : commodity.getAsJsonArray("plans")) {
                        nper.add(plan.getAsJsonObject().get("nper"));
                    }
                    commodities.add(obj("id", commodity.get("id"), "cName", commodity.get("cName"),
                            "money", commodity.get("money"), "remark", commodity.get("remark"), "nperList", nper));
                }
                JsonObject answer = org.deepCopy();
                answer.remove("commodities");
                answer.addProperty("orgImgPath", call.url(org.get("orgImgPath").getAsString()));
                put(answer, "lCommodities", commodities);
                return put(answer, "respCode", Codes.SUCCESS, "respMesg", "成功");
            }
        }
        return refuse("机构码不存在");
    }

    /** The cash loan's per-period amount for loanMoney and nper, and the plan id (bpcId) to order with. */
    static JsonObject queryEachRepayment(Call call) {
        JsonObject plan = Loans.plan(call, Loans.CASH_PLAN + (int) call.num("nper"));
        double money = call.num("loanMoney");
        if (plan == null || Double.isNaN(money)) {
            return refuse("借款期数有误");
        }
        return ok("nper", plan.get("nper").getAsString(), "bpcId", plan.get("id"),
                "retAmt", Loans.amount(Loans.installment(plan.get("rate").getAsDouble(), plan.get("nper").getAsInt(), money)));
    }

    /** The contracts to agree to before ordering: pages filled with the amount and plan. */
    static JsonObject bfOrderContract(Call call) {
        JsonArray contracts = new JsonArray();
        String[][] kinds = {{"loan", "借款协议"}, {"fee", "服务费协议"}, {"security", "参加保障计划确认书"}};
        for (String[] kind : kinds) {
            contracts.add(obj("name", kind[1], "url", call.link("contractController/orderContract",
                    "loginPhone", call.user.phone, "token", call.token, "type", kind[0],
                    "businessPlanCommodityId", call.str("businessPlanCommodityId"),
                    "period", call.str("loanMoney"), "nper", call.str("nper"))));
        }
        return ok("contractList", contracts, "claimContractList", new JsonArray());
    }

    /** One order (a message's loanId) as loanInfo. */
    static JsonObject queryOrderByLoanIDNew(Call call) {
        Store.Loan loan = Loans.find(call, call.user, call.str("loanId"));
        return loan == null ? refuse("订单不存在") : ok("loanInfo", Loans.info(call, loan));
    }
}
