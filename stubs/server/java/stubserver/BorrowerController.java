package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** borrowerController: the co-borrower of an education loan, the plans of a commodity. */
final class BorrowerController extends Controller {

    BorrowerController() {
        super("borrowerController");
        session("queryBorrowers", BorrowerController::queryBorrowers);
        session("saveBorrowers", BorrowerController::saveBorrowers);
        open("queriesProgramListNew", BorrowerController::queriesProgramListNew);
    }

    /** CommonBorrowerModelW: showStatus (data/app.json "commonBorrower") and the saved borrowers. */
    static JsonObject queryBorrowers(Call call) {
        Store.Borrower borrower = call.user.borrower;
        return ok("showStatus", call.catalog.get("app").get("commonBorrower"), "borrowers", borrower == null ? null
                : obj("relationName", borrower.name, "realName", borrower.name, "relationIdCard", borrower.idCard,
                "idNum", borrower.idCard, "relationPhone", borrower.relationPhone, "relationship", borrower.relationship));
    }

    /** SaveCommonBorrowerRequest: relationName, relationPhone, relationship, relationIdCard. */
    static JsonObject saveBorrowers(Call call) {
        if (call.str("relationName") == null || call.str("relationPhone") == null) {
            return reply(Codes.PARAM_MISSING, "共同借款人信息不全");
        }
        Store.Borrower borrower = new Store.Borrower();
        borrower.name = call.str("relationName");
        borrower.relationPhone = call.str("relationPhone");
        borrower.relationship = call.str("relationship");
        borrower.idCard = call.str("relationIdCard");
        call.user.borrower = borrower;
        call.store.save();
        return ok();
    }

    /** The plans of a commodity (orgId, commodityId) of data/orgs.json; id is the bpcId to order with. */
    static JsonObject queriesProgramListNew(Call call) {
        for (JsonElement orgElement : call.catalog.get("orgs").getAsJsonArray("orgs")) {
            JsonObject org = orgElement.getAsJsonObject();
            for (JsonElement commodityElement : org.getAsJsonArray("commodities")) {
                JsonObject commodity = commodityElement.getAsJsonObject();
                if (org.get("id").getAsString().equals(call.str("orgId"))
                        && commodity.get("id").getAsString().equals(call.str("commodityId"))) {
                    JsonArray plans = new JsonArray();
                    for (JsonElement planElement : commodity.getAsJsonArray("plans")) {
                        JsonObject plan = planElement.getAsJsonObject();
                        plans.add(obj("id", plan.get("id"), "planId", plan.get("id"), "planName", plan.get("planName"),
                                "money", commodity.get("money"), "nper", plan.get("nper").getAsString(),
                                "userNper", plan.get("nper").getAsString(), "lowNper", 0, "lowRate", 0.0,
                                "highNper", plan.get("nper"), "highRate", plan.get("rate"), "orgNper", 0));
                    }
                    return ok("plans", plans);
                }
            }
        }
        return refuse("商品不存在");
    }
}
