package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.UUID;

/**
 * gatewayserver/order: the instalment order of a course of the user's organisation, and its
 * repayment plan.
 */
final class V2Order extends Controller {

    private final V2State state;

    V2Order(V2State state) {
        super("order");
        this.state = state;
        open("insloanOrder", V2Gateway.signedIn(this::insloanOrder));
        open("queryUserOrderInfo", V2Gateway.signedIn(this::queryUserOrderInfo));
    }

    /** True when every step the user's group needs is passed (students: school, others: work). */
    static boolean complete(V2State.Profile profile, String... steps) {
        for (String step : steps) {
            if (!V2State.DONE.equals(profile.get(step))) {
                return false;
            }
        }
        return true;
    }

    /**
     * firstAmt is the amount borrowed, between the course's fistAmt and totalAmount. 010 the course
     * is not one of the organisation's, 090 a step is not passed, 011 an order exists.
     */
    JsonObject insloanOrder(Call call) {
        V2State.Profile profile = state.profile(call.user.phone);
        JsonObject org = V2Gateway.org(call, profile.get("orgCode"));
        JsonObject product = null;
        for (JsonElement element : org == null ? new JsonArray() : org.getAsJsonArray("products")) {
            if (element.getAsJsonObject().get("productCode").getAsString().equals(call.str("prodCode"))) {
                product = element.getAsJsonObject();
            }
        }
        if (product == null) {
            return reply("010", "产品编码不存在");
        }
        if (!complete(profile, "cerStatus", "1".equals(profile.get("userType")) ? "uniStatus" : "workInfoStatus",
                "conUserStatus", "otherInfoStatus", "bankStatus")) {
            return reply("090", "您的资料不符合该业务的申请条件");
        }
        if (profile.order != null) {
            return reply("011", "订单已经存在，禁止重复提交");
        }
        double money = V2Gateway.num(call, "firstAmt");
        if (!(money >= product.get("fistAmt").getAsDouble() && money <= product.get("totalAmount").getAsDouble())) {
            return reply(Codes.PARAM_MISSING, "借款金额不正确");
        }
        V2State.Order order = new V2State.Order();
        order.id = call.str("orderId") != null ? call.str("orderId") : UUID.randomUUID().toString();
        order.prodCode = product.get("productCode").getAsString();
        order.prodName = product.get("prodName").getAsString();
        order.orgName = org.get("orgName").getAsString();
        order.lessonPlace = org.get("lessonPlace").getAsString();
        order.money = call.str("firstAmt");
        order.nper = product.get("nper").getAsString();
        order.date = V2Gateway.today();
        order.plan = V2Gateway.plan(money, Integer.parseInt(order.nper), product.get("feeRate").getAsDouble(), order.date);
        profile.order = order;
        state.save();
        return reply(Codes.SUCCESS, "订单提交成功");
    }

    /** The order with its plan; curDay, planTime and planAmt are of the first period not repaid. 006 no order. */
    JsonObject queryUserOrderInfo(Call call) {
        V2State.Order order = state.profile(call.user.phone).order;
        if (order == null) {
            return reply("006", "订单不存在");
        }
        V2State.Period current = V2Gateway.current(order);
        double paid = 0;
        for (V2State.Period period : order.plan) {
            paid += Double.parseDouble(period.realAmt);
        }
        JsonObject answer = reply(Codes.SUCCESS, "成功");
        answer.addProperty("billId", order.id);
        answer.addProperty("prodName", order.prodName);
        answer.addProperty("orgName", order.orgName);
        answer.addProperty("lessonPlace", order.lessonPlace);
        answer.addProperty("appDate", order.date);
        answer.addProperty("loanMoney", order.money);
        answer.addProperty("instPer", order.nper);
        answer.addProperty("perAmount", order.plan.get(0).retAmt);
        answer.addProperty("nowTime", V2Gateway.today());
        answer.addProperty("curDay", current == null ? "" : current.period);
        answer.addProperty("planTime", current == null ? "" : current.retAmtDate);
        answer.addProperty("planAmt", current == null ? "0.00" : current.retAmt);
        answer.addProperty("surplusDays", current == null ? "0" : V2Gateway.daysUntil(current.retAmtDate));
        answer.addProperty("demurrage", "0.00");
        answer.addProperty("realAmt", String.format(Locale.ROOT, "%.2f", paid));
        answer.add("palinList", V2Gateway.palinList(order));
        return answer;
    }
}
