package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * gatewayserver/org: the organisations of data/gatewayserver.json by referral code (the user's
 * orgCode once saved), their courses and their business type (XD or WZX, which sets the contracts
 * the sign-up page shows).
 */
final class V2Org extends Controller {

    private final V2State state;

    V2Org(V2State state) {
        super("org");
        this.state = state;
        open("queryRecoCode", V2Gateway.signedIn(this::queryRecoCode));
        open("saveRecoCode", V2Gateway.signedIn(this::saveRecoCode));
        open("queryOrgInfoLoan", V2Gateway.signedIn(this::queryOrgInfoLoan));
        open("queryOrgType", V2Gateway.signedIn(this::queryOrgType));
    }

    /** 085 an organisation has the code, 086 none. */
    JsonObject queryRecoCode(Call call) {
        return V2Gateway.org(call, call.str("recoCode")) != null
                ? reply("085", "推荐码存在") : reply("086", "机构码不存在");
    }

    JsonObject saveRecoCode(Call call) {
        JsonObject org = V2Gateway.org(call, call.str("recoCode"));
        if (org == null) {
            return reply("086", "机构码不存在");
        }
        state.profile(call.user.phone).fields.put("orgCode", org.get("recoCode").getAsString());
        state.save();
        return reply(Codes.SUCCESS, "保存成功");
    }

    /**
     * The organisation and its courses (opList, empty for an unknown code): fistAmt to totalAmount
     * may be borrowed, in steps of increaseAmt.
     */
    JsonObject queryOrgInfoLoan(Call call) {
        JsonObject org = V2Gateway.org(call, call.str("recoCode"));
        if (org == null) {
            JsonObject answer = reply("086", "机构码不存在");
            answer.add("opList", new JsonArray());
            return answer;
        }
        JsonObject answer = reply(Codes.SUCCESS, "成功");
        answer.addProperty("orgCode", org.get("recoCode").getAsString());
        answer.addProperty("recoCode", org.get("recoCode").getAsString());
        answer.addProperty("orgName", org.get("orgName").getAsString());
        answer.addProperty("orgShortName", org.get("orgShortName").getAsString());
        JsonArray opList = new JsonArray();
        for (JsonElement element : org.getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject().deepCopy();
            product.remove("feeRate");
            opList.add(product);
        }
        answer.add("opList", opList);
        return answer;
    }

    /** agencyBusinessTypes of the organisation; "" when the code names none. */
    JsonObject queryOrgType(Call call) {
        JsonObject org = V2Gateway.org(call, call.str("recoCode"));
        JsonObject answer = org == null ? reply("086", "机构码不存在") : reply(Codes.SUCCESS, "成功");
        answer.addProperty("agencyBusinessTypes", org == null ? "" : org.get("agencyBusinessTypes").getAsString());
        return answer;
    }
}
