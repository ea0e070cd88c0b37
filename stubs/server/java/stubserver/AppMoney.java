/*
 * Serves the loan, money-record, red-packet and feedback calls. Every handler except feedbacklist
 * first checks the session user. The handlers read and change the V1Store account only while
 * holding the v1 lock, and call v1.save() after each change. A loan lowers avaiCreditLine.
 * Repaying marks the loan 2, gives its amount back to the line (capped at creditLine), adds a
 * type-2 record and uses up the red packet. Example: 1000 lent with lendDay 35 gives a fee of
 * 45.00, overdue interest of 7.50 and a total due of 1052.50. Activities come from the catalog
 * JSON, and each activity's joins list is capped at packCount.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * /appserver/ cash loans and the rest: borrow on the cash line (userlend), money records
 * (orderqry), repay a loan (userrepay), red packets (redpacklist, activitieslist, installredpack)
 * and feedback (feedback, feedbacklist).
 * <p>
 * A loan runs for {@link #TERM_DAYS} days; its fee is the app's own rate (the loan calculator's
 * 0.15% a day) on the amount for each day lent, counting the first, up to the term; each day past
 * the term is overdue and costs the same rate again as overdue interest. There is no separate late
 * fee. Repaying needs amount + red packet = amount lent + fee + overdue interest; a red packet can
 * only cover the fee and the overdue interest. Repaid loans give their amount back to the line.
 */
final class AppMoney {

    static final int TERM_DAYS = 30;
    static final double DAY_RATE = 0.0015;
    private static final long[] DAY_TYPES = {0, 7, 14, 30, 90, 365};

    private final V1Store v1;
    private final Catalog catalog;

    AppMoney(AppServer server, Store store, V1Store v1, Catalog catalog) {
        this.v1 = v1;
        this.catalog = catalog;
        server.on("userlend", this::userlend);
        server.on("orderqry", this::orderqry);
        server.on("userrepay", this::userrepay);
        server.on("redpacklist", this::redpacklist);
        server.on("activitieslist", this::activitieslist);
        server.on("installredpack", this::installredpack);
        server.on("feedback", this::feedback);
        server.on("feedbacklist", this::feedbacklist);
    }

    private static double number(Call call, String name) {
        try {
            return Double.parseDouble(AppServer.text(call, name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- loans ----

    /** Days lent, the fee, days overdue and the overdue interest of a loan, as of now (or its repayment). */
    static final class LoanCost {
        final int lendDay;
        final double fee;
        final int overDay;
        final double overFee;

        LoanCost(V1Store.Order loan, long now) {
            lendDay = V1Store.days(loan.time, loan.repayStatus.equals("2") ? loan.repaidAt : now);
            overDay = Math.max(0, lendDay - TERM_DAYS);
            fee = round(loan.ordAmt * Math.min(lendDay, TERM_DAYS) * DAY_RATE);
            overFee = round(loan.ordAmt * overDay * DAY_RATE);
        }

        double total(V1Store.Order loan) {
            return loan.ordAmt + fee + overFee;
        }
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** status 3 wrong pay password, 8 data not approved, 6 no bank card, 33 an overdue loan, 5 over the line. */
    JsonObject userlend(Call call) {
        Store.User user = AppServer.sessionUser(call);
        if (user == null) {
            return AppServer.relogin();
        }
        double amount = number(call, "amount");
        synchronized (v1) {
            V1Store.Account account = v1.account(user.phone);
            if (account.payPwd == null || !account.payPwd.equals(call.str("payPwd"))) {
                return AppServer.status("3");
            }
            if (!account.isFins.equals("2") || account.free == null) {
                return AppServer.status("8");
            }
            if (!account.sections.containsKey("card")) {
                return AppServer.status("6");
            }
            long now = v1.now();
            for (V1Store.Order order : account.orders) {
                if (order.orderType.equals("1") && order.repayStatus.equals("1") && new LoanCost(order, now).overDay > 0) {
                    return AppServer.status("33");
                }
            }
            if (amount <= 0 || amount > account.free.avaiCreditLine) {
                return AppServer.status("5");
            }
            V1Store.Order loan = new V1Store.Order();
            loan.orderId = v1.nextId("L");
            loan.time = now;
            loan.orderType = "1";
            loan.ordAmt = amount;
            loan.status = "1";
            loan.repayStatus = "1";
            loan.prodName = "随借随还";
            account.orders.add(loan);
            account.free.avaiCreditLine -= amount;
            v1.save();
        }
        return AppServer.ok();
    }

    private JsonObject orderJson(V1Store.Order order, long now) {
        JsonObject item = new JsonObject();
        item.addProperty("orderId", order.orderId);
        item.addProperty("orderTime", V1Store.time(order.time));
        item.addProperty("orderType", order.orderType);
        item.addProperty("ordAmt", V1Store.money(order.ordAmt));
        item.addProperty("status", order.status);
        item.addProperty("repayStatus", order.repayStatus);
        boolean loan = order.orderType.equals("1");
        LoanCost cost = loan ? new LoanCost(order, now) : null;
        item.addProperty("lendDay", loan ? String.valueOf(cost.lendDay) : "");
        item.addProperty("fee", V1Store.money(loan ? cost.fee : 0));
        item.addProperty("overDay", loan ? String.valueOf(cost.overDay) : "0");
        item.addProperty("overFee", V1Store.money(loan ? cost.overFee : 0));
        item.addProperty("totAmt", V1Store.money(loan ? cost.total(order) : order.ordAmt));
        item.addProperty("lateFee", V1Store.money(0));
        item.addProperty("errMesg", "");
        item.addProperty("orgName", order.orgName);
        item.addProperty("prodName", order.prodName);
        item.addProperty("redPackAmt", V1Store.money(order.redPackAmt));
        return item;
    }

    /**
     * The user's money records, newest first: orderId (only that one), orderType 1 loans, 2
     * repayments, 3 instalments, 4 all; repayStatus and status when given; dayType 1..5 the last
     * week, two weeks, month, three months or year.
     */
    JsonObject orderqry(Call call) {
        Store.User user = AppServer.sessionUser(call);
        if (user == null) {
            return AppServer.relogin();
        }
        String orderId = AppServer.text(call, "orderId");
        String orderType = AppServer.text(call, "orderType");
        String repayStatus = AppServer.text(call, "repayStatus");
        String status = AppServer.text(call, "status");
        int dayType = AppShop.parseInt(AppServer.text(call, "dayType"), 0);
        JsonArray list = new JsonArray();
        synchronized (v1) {
            long now = v1.now();
            List<V1Store.Order> orders = v1.account(user.phone).orders;
            for (int i = orders.size() - 1; i >= 0; i--) {
                V1Store.Order order = orders.get(i);
                if (!orderId.isEmpty() && !order.orderId.equals(orderId)
                        || !orderType.isEmpty() && !orderType.equals("4") && !order.orderType.equals(orderType)
                        || !repayStatus.isEmpty() && !order.repayStatus.equals(repayStatus)
                        || !status.isEmpty() && !order.status.equals(status)
                        || dayType > 0 && dayType < DAY_TYPES.length
                        && now - order.time > TimeUnit.DAYS.toMillis(DAY_TYPES[dayType])) {
                    continue;
                }
                list.add(orderJson(order, now));
            }
        }
        JsonObject answer = AppServer.ok();
        answer.add("orderList", list);
        return answer;
    }

    /**
     * Repays loan lendId: status 3 wrong pay password, 6 no such loan to repay or amount short;
     * respCode 25 not the user's packet or not for loans, 27 used, 28 not in effect, 26 more than
     * the packet or than fee and overdue interest.
     */
    JsonObject userrepay(Call call) {
        Store.User user = AppServer.sessionUser(call);
        if (user == null) {
            return AppServer.relogin();
        }
        double amount = number(call, "amount");
        double redPackAmt = number(call, "redPackAmt");
        String userPackId = AppServer.text(call, "userPackId");
        synchronized (v1) {
            V1Store.Account account = v1.account(user.phone);
            if (account.payPwd == null || !account.payPwd.equals(call.str("payPwd"))) {
                return AppServer.status("3");
            }
            V1Store.Order loan = null;
            for (V1Store.Order order : account.orders) {
                if (order.orderType.equals("1") && order.orderId.equals(AppServer.text(call, "lendId"))) {
                    loan = order;
                }
            }
            if (loan == null || !loan.repayStatus.equals("1")) {
                return AppServer.status("6");
            }
            long now = v1.now();
            LoanCost cost = new LoanCost(loan, now);
            V1Store.RedPack pack = null;
            if (!userPackId.isEmpty()) {
                for (V1Store.RedPack candidate : account.packs) {
                    if (candidate.userPackId.equals(userPackId)) {
                        pack = candidate;
                    }
                }
                if (pack == null || !"PROD10002".equals(pack.prodType)) {
                    return AppServer.reply("25", "0");
                }
                if (pack.packStatus.equals("3")) {
                    return AppServer.reply("27", "0");
                }
                if (now < pack.startEffe || now > pack.effeEnd) {
                    return AppServer.reply("28", "0");
                }
                if (redPackAmt > pack.packAmt + 0.005 || redPackAmt > cost.fee + cost.overFee + 0.005) {
                    return AppServer.reply("26", "0");
                }
            } else {
                redPackAmt = 0;
            }
            if (amount + redPackAmt < cost.total(loan) - 0.005) {
                return AppServer.status("6");
            }
            loan.repayStatus = "2";
            loan.repaidAt = now;
            if (account.free != null) {
                account.free.avaiCreditLine = Math.min(account.free.creditLine, account.free.avaiCreditLine + loan.ordAmt);
            }
            V1Store.Order repayment = new V1Store.Order();
            repayment.orderId = v1.nextId("R");
            repayment.time = now;
            repayment.orderType = "2";
            repayment.ordAmt = amount;
            repayment.status = "1";
            repayment.lendId = loan.orderId;
            repayment.redPackAmt = redPackAmt;
            repayment.prodName = loan.prodName;
            account.orders.add(repayment);
            if (pack != null) {
                pack.packStatus = "3";
                pack.usedAt = now;
                pack.useDesc = "还款抵扣" + V1Store.money(redPackAmt) + "元";
            }
            v1.save();
        }
        return AppServer.ok();
    }

    // ---- red packets ----

    private JsonArray activities() {
        return catalog.get("appserver").getAsJsonArray("activities");
    }

    private JsonObject activity(String packId) {
        for (JsonElement element : activities()) {
            if (element.getAsJsonObject().get("packId").getAsString().equals(packId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** 1 unused, 3 used, 4 expired. */
    private static String packStatus(V1Store.RedPack pack, long now) {
        return pack.packStatus.equals("1") && now > pack.effeEnd ? "4" : pack.packStatus;
    }

    private JsonObject packJson(V1Store.RedPack pack, long now) {
        JsonObject activity = activity(pack.packId);
        JsonObject item = new JsonObject();
        item.addProperty("userPackId", pack.userPackId);
        item.addProperty("packAmt", V1Store.money(pack.packAmt));
        item.addProperty("createDate", V1Store.date(pack.createdAt));
        item.addProperty("effeEndDate", V1Store.date(pack.effeEnd));
        item.addProperty("packStatus", packStatus(pack, now));
        item.addProperty("prodType", pack.prodType);
        item.addProperty("startEffeDate", V1Store.date(pack.startEffe));
        item.addProperty("packName", pack.packName);
        item.addProperty("useDate", V1Store.date(pack.usedAt));
        item.addProperty("packDesc", pack.packDesc);
        item.addProperty("useDesc", pack.useDesc);
        for (String image : new String[]{"imgPathSmall", "imgPathMid", "imgPathBig"}) {
            item.addProperty(image, activity == null ? "" : activity.get(image).getAsString());
        }
        return item;
    }

    /**
     * A page (from 1) of the user's packets: packStatus 0 all, 1 unused, 3 used, 4 expired, 5
     * usable now; prodType when given; userPackId only that one. redBalance is what the usable
     * ones are worth. respCode 03 when there are none.
     */
    JsonObject redpacklist(Call call) {
        Store.User user = AppServer.sessionUser(call);
        if (user == null) {
            return AppServer.relogin();
        }
        String wanted = AppServer.text(call, "packStatus");
        String prodType = AppServer.text(call, "prodType");
        String userPackId = AppServer.text(call, "userPackId");
        List<JsonObject> matches = new ArrayList<>();
        double balance = 0;
        synchronized (v1) {
            long now = v1.now();
            for (V1Store.RedPack pack : v1.account(user.phone).packs) {
                String status = packStatus(pack, now);
                boolean usable = status.equals("1") && now >= pack.startEffe;
                if (usable) {
                    balance += pack.packAmt;
                }
                if (!userPackId.isEmpty() && !pack.userPackId.equals(userPackId)
                        || !prodType.isEmpty() && !prodType.equals(pack.prodType)
                        || wanted.equals("5") && !usable
                        || !wanted.isEmpty() && !wanted.equals("0") && !wanted.equals("5") && !wanted.equals(status)) {
                    continue;
                }
                matches.add(packJson(pack, now));
            }
        }
        int page = Math.max(1, AppShop.parseInt(AppServer.text(call, "page"), 1));
        int totlePage = Math.max(1, (matches.size() + AppShop.PAGE_SIZE - 1) / AppShop.PAGE_SIZE);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * AppShop.PAGE_SIZE; i < Math.min(matches.size(), page * AppShop.PAGE_SIZE); i++) {
            list.add(matches.get(i));
        }
        JsonObject answer = matches.isEmpty() ? AppServer.reply("03", "0") : AppServer.ok();
        answer.addProperty("totlePage", String.valueOf(totlePage));
        answer.addProperty("size", String.valueOf(list.size()));
        answer.addProperty("redBalance", V1Store.money(balance));
        answer.add("redPackList", list);
        return answer;
    }

    private static long day(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException("bad date " + date + " in appserver.json", e);
        }
    }

    /** The activities running now (packId: only that one); joined 2 when the user took a packet from it. respCode 03 when none. */
    JsonObject activitieslist(Call call) {
        Store.User user = AppServer.sessionUser(call);
        if (user == null) {
            return AppServer.relogin();
        }
        String packId = AppServer.text(call, "packId");
        JsonArray list = new JsonArray();
        synchronized (v1) {
            long now = v1.now();
            for (JsonElement element : activities()) {
                JsonObject activity = element.getAsJsonObject();
                long start = day(activity.get("startDate").getAsString());
                long end = day(activity.get("endDate").getAsString()) + TimeUnit.DAYS.toMillis(1);
                if (now < start || now >= end
                        || !packId.isEmpty() && !activity.get("packId").getAsString().equals(packId)) {
                    continue;
                }
                List<String> joins = v1.joins(activity.get("packId").getAsString());
                int count = activity.get("packCount").getAsInt();
                double each = activity.get("eachPackAmt").getAsDouble();
                JsonObject item = new JsonObject();
                for (String field : new String[]{"packId", "packName", "startDate", "endDate", "imgPathSmall",
                        "imgPathMid", "imgPathBig", "packDesc", "packCode", "remark", "htmlUrl"}) {
                    item.add(field, activity.get(field));
                }
                item.addProperty("day", String.valueOf((end - start) / TimeUnit.DAYS.toMillis(1)));
                item.addProperty("startEffeDate", V1Store.date(now));
                item.addProperty("effeEndDate", V1Store.date(now + TimeUnit.DAYS.toMillis(activity.get("effeDays").getAsInt())));
                item.addProperty("totalAmt", V1Store.money(count * each));
                item.addProperty("joinUserCount", String.valueOf(joins.size()));
                item.addProperty("packCount", String.valueOf(count));
                item.addProperty("eachPackAmt", V1Store.money(each));
                item.addProperty("joined", joins.contains(user.phone) ? "2" : "1");
                list.add(item);
            }
        }
        if (list.size() == 0) {
            return AppServer.reply("03", "0");
        }
        JsonObject answer = AppServer.ok();
        answer.add("activitiesList", list);
        return answer;
    }

    /** Takes a packet from activity packId: respCode 30 none left (or no such activity), 31 taken before. */
    JsonObject installredpack(Call call) {
        Store.User user = AppServer.sessionUser(call);
        if (user == null) {
            return AppServer.relogin();
        }
        JsonObject activity = activity(AppServer.text(call, "packId"));
        V1Store.RedPack pack;
        synchronized (v1) {
            long now = v1.now();
            if (activity == null || now < day(activity.get("startDate").getAsString())
                    || now >= day(activity.get("endDate").getAsString()) + TimeUnit.DAYS.toMillis(1)) {
                return AppServer.reply("30", "0");
            }
            List<String> joins = v1.joins(activity.get("packId").getAsString());
            if (joins.contains(user.phone)) {
                return AppServer.reply("31", "0");
            }
            if (joins.size() >= activity.get("packCount").getAsInt()) {
                return AppServer.reply("30", "0");
            }
            joins.add(user.phone);
            pack = new V1Store.RedPack();
            pack.userPackId = v1.nextId("P");
            pack.packId = activity.get("packId").getAsString();
            pack.packAmt = activity.get("eachPackAmt").getAsDouble();
            pack.createdAt = now;
            pack.startEffe = now;
            pack.effeEnd = now + TimeUnit.DAYS.toMillis(activity.get("effeDays").getAsInt());
            pack.prodType = activity.get("prodType").getAsString();
            pack.packName = activity.get("packName").getAsString();
            pack.packDesc = activity.get("packDesc").getAsString();
            v1.account(user.phone).packs.add(pack);
            v1.save();
            JsonObject answer = AppServer.ok();
            for (java.util.Map.Entry<String, JsonElement> field : packJson(pack, now).entrySet()) {
                answer.add(field.getKey(), field.getValue());
            }
            return answer;
        }
    }

    // ---- feedback ----

    JsonObject feedback(Call call) {
        Store.User user = AppServer.sessionUser(call);
        if (user == null) {
            return AppServer.relogin();
        }
        String text = AppServer.decoded(call, "feedback");
        if (text.trim().isEmpty()) {
            return AppServer.status("2");
        }
        synchronized (v1) {
            V1Store.Feedback feedback = new V1Store.Feedback();
            feedback.feedbackId = v1.nextId("F");
            feedback.feedTime = v1.now();
            feedback.feedback = text;
            v1.account(user.phone).feedbacks.add(feedback);
            v1.save();
        }
        return AppServer.ok();
    }

    /** A page of the feedback userName gave, newest first (the screen sends no token); respCode 03 when none. */
    JsonObject feedbacklist(Call call) {
        String phone = call.str("userName");
        if (phone == null || call.store.user(phone) == null) {
            return AppServer.relogin();
        }
        List<V1Store.Feedback> feedbacks;
        synchronized (v1) {
            feedbacks = new ArrayList<>(v1.account(phone).feedbacks);
        }
        if (feedbacks.isEmpty()) {
            return AppServer.reply("03", "0");
        }
        int page = Math.max(1, AppShop.parseInt(AppServer.text(call, "page"), 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * AppShop.PAGE_SIZE; i < Math.min(feedbacks.size(), page * AppShop.PAGE_SIZE); i++) {
            V1Store.Feedback feedback = feedbacks.get(feedbacks.size() - 1 - i);
            JsonObject item = new JsonObject();
            item.addProperty("feedbackId", feedback.feedbackId);
            item.addProperty("feedTime", V1Store.time(feedback.feedTime));
            item.addProperty("feedback", feedback.feedback);
            item.addProperty("dealDesc", "");
            item.addProperty("dealStatus", feedback.dealStatus);
            item.addProperty("dealTime", "");
            list.add(item);
        }
        JsonObject answer = AppServer.ok();
        answer.addProperty("totlePage", String.valueOf((feedbacks.size() + AppShop.PAGE_SIZE - 1) / AppShop.PAGE_SIZE));
        answer.addProperty("size", String.valueOf(list.size()));
        answer.add("feedList", list);
        return answer;
    }
}
