package stubserver;

import com.google.gson.JsonObject;

/**
 * gatewayserver/user: the user's state, and each step of the application, saved and read back:
 * identity, school (students), work, contacts, other contacts, bank card. A saved step is passed
 * (status 2) at once: the checks behind it (ID, school registry, bank) are outside.
 */
final class V2User extends Controller {

    private final V2State state;

    V2User(V2State state) {
        super("user");
        this.state = state;
        open("queryUserInfo", V2Gateway.signedIn(this::queryUserInfo));
        open("saveIdeInfo", V2Gateway.signedIn(this::saveIdeInfo));
        open("getIndeInfo", V2Gateway.signedIn(this::getIndeInfo));
        open("saveStuInfo", V2Gateway.signedIn(this::saveStuInfo));
        open("getStuInfo", V2Gateway.signedIn(this::getStuInfo));
        open("saveWorkInfo", V2Gateway.signedIn(this::saveWorkInfo));
        open("getWorkInfo", V2Gateway.signedIn(this::getWorkInfo));
        open("saveLinkInfo", V2Gateway.signedIn(this::saveLinkInfo));
        open("getLinkInfo", V2Gateway.signedIn(this::getLinkInfo));
        open("saveotherInfo", V2Gateway.signedIn(this::saveotherInfo));
        open("getOtherInfo", V2Gateway.signedIn(this::getOtherInfo));
        open("saveBankInfo", V2Gateway.signedIn(this::saveBankInfo));
        open("getbankInfo", V2Gateway.signedIn(this::getbankInfo));
    }

    /** Status of every step (1 to fill in, 2 passed), the user group and the organisation code. */
    JsonObject queryUserInfo(Call call) {
        V2State.Profile profile = state.profile(call.user.phone);
        JsonObject answer = V2Gateway.fields(reply(Codes.SUCCESS, "成功"), profile, "userType", "orgCode",
                "cerStatus", "uniStatus", "workInfoStatus", "conUserStatus", "otherInfoStatus", "bankStatus");
        answer.addProperty("loginPhone", call.user.phone);
        answer.addProperty("userID", call.user.userID);
        answer.addProperty("realName", profile.get("idName"));
        answer.addProperty("status", "1");
        answer.addProperty("addressStatus", profile.get("orgCode").isEmpty() ? V2State.NOT_DONE : V2State.DONE);
        return answer;
    }

    /** 066 saved, 067 a name or ID number missing. */
    JsonObject saveIdeInfo(Call call) {
        if (call.str("idName") == null || call.str("idNum") == null) {
            return reply("067", "身份信息保存失败");
        }
        V2State.Profile profile = state.profile(call.user.phone);
        V2Gateway.copy(call, profile, "idName", "idName", "idNum", "idNum", "addr", "nowResidence",
                "addrDetail", "nowResidenceDetail", "locationiden", "locationiden",
                "locationidenDetail", "locationidenDetail");
        return passed(profile, "cerStatus", "066", "身份信息保存成功");
    }

    JsonObject getIndeInfo(Call call) {
        return V2Gateway.fields(reply(Codes.SUCCESS, "成功"), state.profile(call.user.phone), "idName", "idNum",
                "locationiden", "locationidenDetail", "nowResidence", "nowResidenceDetail", "cerStatus");
    }

    /** 068 saved, 069 the school missing. The year of entry is read back as the year ("2015-09-01": "2015"). */
    JsonObject saveStuInfo(Call call) {
        if (call.str("schName") == null) {
            return reply("069", "教育信息保存失败");
        }
        V2State.Profile profile = state.profile(call.user.phone);
        V2Gateway.copy(call, profile, "schName", "uniName", "colName", "uniDepName", "majName", "uniProf",
                "degree", "uniRec");
        String joinTime = call.str("joinTime");
        profile.fields.put("inUniDate", joinTime == null ? "" : joinTime.split("-")[0]);
        return passed(profile, "uniStatus", "068", "教育信息保存成功");
    }

    JsonObject getStuInfo(Call call) {
        return V2Gateway.fields(reply(Codes.SUCCESS, "成功"), state.profile(call.user.phone), "uniName",
                "uniDepName", "uniProf", "uniRec", "inUniDate", "uniStatus");
    }

    /** 070 saved. The start month is read back as typed ("2015-03-01": "2015-03"). */
    JsonObject saveWorkInfo(Call call) {
        V2State.Profile profile = state.profile(call.user.phone);
        V2Gateway.copy(call, profile, "workAddrName", "workName", "workPhone", "workPhone", "workAddr", "workAddr",
                "workPos", "workPos", "workLong", "workLong", "uinRec", "workDegree", "monthIncome", "monthIncome",
                "workIndication", "workIndication");
        String start = call.str("workStartDate");
        profile.fields.put("workStartDate", start == null ? "" : start.replaceAll("-01$", ""));
        return passed(profile, "workInfoStatus", "070", "工作信息保存成功");
    }

    JsonObject getWorkInfo(Call call) {
        return V2Gateway.fields(reply(Codes.SUCCESS, "成功"), state.profile(call.user.phone), "workName",
                "workPhone", "workAddr", "workPos", "workLong", "workStartDate", "workDegree", "monthIncome",
                "workIndication", "workInfoStatus");
    }

    /** 072 saved, 073 a contact's name or phone missing. */
    JsonObject saveLinkInfo(Call call) {
        for (int i = 1; i <= 3; i++) {
            if (call.str("name" + i) == null || call.str("phone" + i) == null) {
                return reply("073", "联系人信息保存失败");
            }
        }
        V2State.Profile profile = state.profile(call.user.phone);
        V2Gateway.copy(call, profile, "name1", "conName1", "phone1", "conPhone1", "relShip1", "conRel1",
                "workAddr1", "conWorkAddr", "name2", "conName2", "phone2", "conPhone2", "relShip2", "conRel2",
                "workAddr2", "conWorkAddr2", "name3", "conName3", "phone3", "conPhone3", "relShip3", "conRel3",
                "workAddr3", "conWorkAddr3");
        return passed(profile, "conUserStatus", "072", "联系人信息保存成功");
    }

    JsonObject getLinkInfo(Call call) {
        return V2Gateway.fields(reply(Codes.SUCCESS, "成功"), state.profile(call.user.phone), "conName1",
                "conPhone1", "conRel1", "conWorkAddr", "conName2", "conPhone2", "conRel2", "conWorkAddr2",
                "conName3", "conPhone3", "conRel3", "conWorkAddr3", "conUserStatus");
    }

    /** 074 saved. */
    JsonObject saveotherInfo(Call call) {
        V2State.Profile profile = state.profile(call.user.phone);
        V2Gateway.copy(call, profile, "email", "email", "qq", "qqNo", "weiXinNo", "weixinNo");
        return passed(profile, "otherInfoStatus", "074", "拓展信息保存成功");
    }

    JsonObject getOtherInfo(Call call) {
        return V2Gateway.fields(reply(Codes.SUCCESS, "成功"), state.profile(call.user.phone), "email", "qqNo",
                "weixinNo", "otherInfoStatus");
    }

    /** 076 saved and bound, 077 the card number or a bank this server does not know. */
    JsonObject saveBankInfo(Call call) {
        String bank = call.str("bankName");
        if (call.str("cardNo") == null || bank == null || !V2Gateway.data(call).getAsJsonObject("banks").has(bank)) {
            return reply("077", "银行卡信息保存失败");
        }
        V2State.Profile profile = state.profile(call.user.phone);
        V2Gateway.copy(call, profile, "cardNo", "cardNo", "bankName", "bankNo", "cardProv", "cardProv",
                "cardCity", "cardCity");
        return passed(profile, "bankStatus", "076", "绑卡成功");
    }

    /** The card: bankNo the bank's code, bankName its name, banklocation province and city; 087 no card. */
    JsonObject getbankInfo(Call call) {
        V2State.Profile profile = state.profile(call.user.phone);
        String bank = profile.get("bankNo");
        JsonObject answer = reply(bank.isEmpty() ? "087" : Codes.SUCCESS, bank.isEmpty() ? "银行卡信息为空" : "成功");
        answer.addProperty("cardNo", profile.get("cardNo"));
        answer.addProperty("bankNo", bank);
        answer.addProperty("bankName", bank.isEmpty() ? "" : V2Gateway.data(call).getAsJsonObject("banks").get(bank).getAsString());
        answer.addProperty("banklocation", profile.get("cardProv") + profile.get("cardCity"));
        return answer;
    }

    private JsonObject passed(V2State.Profile profile, String status, String code, String message) {
        profile.fields.put(status, V2State.DONE);
        state.save();
        return reply(code, message);
    }
}
