/*
 * Prices and plans come from the catalog's "orgs" and "appserver" entries. Each user action first
 * checks the session, then locks v1 and checks the pay password and approval (isFins "2") before
 * it builds a Bill. A new bill becomes "2" or "3" through decide(), or "1" through extbuy, and
 * each one gets a matching Order of type "3" whose status follows the outcome ("5" approved, "4"
 * refused, "3" waiting). Only commitSigning moves a bill to "7": it takes the amount off
 * sep.avaiCreditLine and appends one Palin per period, each falling due one calendar month after
 * the previous one. install3cOrder recomputes monthly() and requires the client's monthMon to
 * match it exactly as formatted by V1Store.money, for example 3000 financed over 6 periods at 0.01
 * gives 3000/6 + 3000*0.01 = 530. index counts only accounts that have at least one signed bill.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * /appserver/ instalment shopping: home summary (index), education organisations and courses
 * (orglist, orgprods: the organisations of orgs.json), 3C brands and products (brandList, prodlist,
 * prodInfo: appserver.json), the applications (instorder education, install3cOrder 3C, extbuy
 * other goods), the user's applications and bills (userBillList), signing (commitSigning) and the
 * repayment plan (userPalinList).
 * <p>
 * Sums: a course is financed in full over its first plan; a 3C product pays firstRate of its price
 * down and finances the rest. The monthly payment is financed / periods + financed * rate, with
 * the monthly rate of the plan or product; a signed bill's periods fall due one month apart from
 * the signing. An education or 3C application is decided when made: approved ("2", to be signed)
 * when the instalment line (sepCredAcct) covers it, else not approved ("3"); signing takes it
 * from the line. Other goods have no price, so they wait for staff ("1").
 */
final class AppShop {

    static final int PAGE_SIZE = 10;

    private final V1Store v1;
    private final Catalog catalog;

    AppShop(AppServer server, Store store, V1Store v1, Catalog catalog) {
        this.v1 = v1;
        this.catalog = catalog;
        server.on("index", this::index);
        server.on("orglist", this::orglist);
        server.on("orgprods", this::orgprods);
        server.on("brandList", this::brandList);
        server.on("prodlist", this::prodlist);
        server.on("prodInfo", this::prodInfo);
        server.on("instorder", this::instorder);
        server.on("install3cOrder", this::install3cOrder);
        server.on("extbuy", this::extbuy);
        server.on("userBillList", this::userBillList);
        server.on("userPalinList", this::userPalinList);
        server.on("commitSigning", this::commitSigning);
    }

    static double monthly(double financed, int periods, double rate) {
        return financed / periods + financed * rate;
    }

    // ---- catalog ----

    private JsonArray orgs() {
        return catalog.get("orgs").getAsJsonArray("orgs");
    }

    private JsonArray products() {
        return catalog.get("appserver").getAsJsonArray("products");
    }

    private JsonObject product(String prodCode) {
        for (JsonElement element : products()) {
            if (element.getAsJsonObject().get("prodCode").getAsString().equals(prodCode)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The course with the id and its organisation, or null. */
    private JsonObject[] course(String prodId) {
        for (JsonElement org : orgs()) {
            for (JsonElement course : org.getAsJsonObject().getAsJsonArray("commodities")) {
                if (course.getAsJsonObject().get("id").getAsString().equals(prodId)) {
                    return new JsonObject[]{org.getAsJsonObject(), course.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    private static double price(JsonObject product, String memory) {
        for (JsonElement element : product.getAsJsonArray("memorys")) {
            if (element.getAsJsonObject().get("memory").getAsString().equals(memory)) {
                return element.getAsJsonObject().get("price").getAsDouble();
            }
        }
        return -1;
    }

    private static List<String> strings(JsonArray array, String field) {
        List<String> list = new ArrayList<>();
        for (JsonElement element : array) {
            list.add(field == null ? element.getAsString() : element.getAsJsonObject().get(field).getAsString());
        }
        return list;
    }

    /** Nonzero periods the product offers, or 0 when nper is not one of them. */
    private static int nper(JsonObject product, String nper) {
        for (JsonElement element : product.getAsJsonArray("npers")) {
            if (element.getAsString().equals(nper)) {
                return element.getAsInt();
            }
        }
        return 0;
    }

    // ---- home and lists ----

    /** Users with a signed bill, and how many of them per school (their school data). */
    JsonObject index(Call call) {
        int users = 0;
        Map<String, Integer> perSchool = new LinkedHashMap<>();
        synchronized (v1) {
            for (Map.Entry<String, V1Store.Account> entry : v1.accounts()) {
                V1Store.Account account = entry.getValue();
                boolean signed = false;
                for (V1Store.Bill bill : account.bills) {
                    signed |= bill.status.equals("7");
                }
                if (!signed) {
                    continue;
                }
                users++;
                Map<String, String> edu = account.sections.get("edu");
                if (edu != null && !edu.get("schName").isEmpty()) {
                    Integer count = perSchool.get(edu.get("schName"));
                    perSchool.put(edu.get("schName"), count == null ? 1 : count + 1);
                }
            }
        }
        JsonObject answer = AppServer.ok();
        answer.addProperty("totUser", String.valueOf(users));
        JsonArray trans = new JsonArray();
        for (Map.Entry<String, Integer> entry : perSchool.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("univName", entry.getKey());
            item.addProperty("count", String.valueOf(entry.getValue()));
            trans.add(item);
        }
        answer.add("transSumList", trans);
        JsonArray orgList = new JsonArray();
        for (JsonElement element : orgs()) {
            JsonObject org = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("orgId", org.get("id").getAsString());
            item.addProperty("orgName", org.get("orgName").getAsString());
            item.addProperty("imgUrl", call.url(org.get("orgImgPath").getAsString()));
            item.addProperty("org_desc", org.get("remark").getAsString());
            orgList.add(item);
        }
        answer.add("orgInfoList", orgList);
        return answer;
    }

    /** The organisation orgId, or all of them when it is empty. */
    JsonObject orglist(Call call) {
        String orgId = AppServer.text(call, "orgId");
        JsonArray list = new JsonArray();
        for (JsonElement element : orgs()) {
            JsonObject org = element.getAsJsonObject();
            if (!orgId.isEmpty() && !org.get("id").getAsString().equals(orgId)) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("orgId", org.get("id").getAsString());
            item.addProperty("orgName", org.get("orgName").getAsString());
            item.addProperty("imgUrl", call.url(org.get("orgImgPath").getAsString()));
            item.addProperty("orgDesc", org.get("remark").getAsString());
            list.add(item);
        }
        JsonObject answer = AppServer.ok();
        answer.add("orgList", list);
        return answer;
    }

    /** The courses of organisation orgId (all when empty), or the one course prodId. */
    JsonObject orgprods(Call call) {
        String orgId = AppServer.text(call, "orgId");
        String prodId = AppServer.text(call, "prodId");
        JsonArray list = new JsonArray();
        for (JsonElement element : orgs()) {
            JsonObject org = element.getAsJsonObject();
            if (!orgId.isEmpty() && !org.get("id").getAsString().equals(orgId)) {
                continue;
            }
            for (JsonElement c : org.getAsJsonArray("commodities")) {
                JsonObject course = c.getAsJsonObject();
                if (!prodId.isEmpty() && !course.get("id").getAsString().equals(prodId)) {
                    continue;
                }
                JsonObject plan = course.getAsJsonArray("plans").get(0).getAsJsonObject();
                double money = course.get("money").getAsDouble();
                int periods = plan.get("nper").getAsInt();
                double rate = plan.get("rate").getAsDouble();
                JsonObject item = new JsonObject();
                item.addProperty("prodId", course.get("id").getAsString());
                item.addProperty("prodName", course.get("cName").getAsString());
                item.addProperty("prodPrice", V1Store.money(money));
                item.addProperty("prodDesc", course.get("remark").getAsString());
                item.addProperty("prcMon", V1Store.money(monthly(money, periods, rate)));
                item.addProperty("addr", org.get("orgAddrDetailed").getAsString());
                item.addProperty("freeType", "");
                item.addProperty("fee", V1Store.money(money * rate * periods));
                item.addProperty("freeFee", "");
                item.addProperty("periods", String.valueOf(periods));
                item.addProperty("prodUrl", call.url(org.get("orgImgPath").getAsString()));
                item.addProperty("prodBigUrl", call.url(org.get("orgImgPath").getAsString()));
                item.addProperty("orgShortName", org.get("orgShortName").getAsString());
                item.addProperty("orgName", org.get("orgName").getAsString());
                item.addProperty("orgPhone", "");
                item.addProperty("orgId", org.get("id").getAsString());
                list.add(item);
            }
        }
        JsonObject answer = AppServer.ok();
        answer.add("prodList", list);
        return answer;
    }

    JsonObject brandList(Call call) {
        JsonObject answer = AppServer.ok();
        answer.add("brandList", catalog.get("appserver").getAsJsonArray("brands").deepCopy());
        return answer;
    }

    /** A page (from 1, PAGE_SIZE a page) of the products of brandId (all when empty); respCode 03 when none. */
    JsonObject prodlist(Call call) {
        String brandId = AppServer.text(call, "brandId");
        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement element : products()) {
            JsonObject product = element.getAsJsonObject();
            if (product.get("onSale").getAsBoolean()
                    && (brandId.isEmpty() || product.get("brandId").getAsString().equals(brandId))) {
                matches.add(product);
            }
        }
        if (matches.isEmpty()) {
            return AppServer.reply("03", "0");
        }
        int page = Math.max(1, parseInt(AppServer.text(call, "page"), 1));
        int totlePage = (matches.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(matches.size(), page * PAGE_SIZE); i++) {
            JsonObject product = matches.get(i);
            String memory = product.get("memoryDef").getAsString();
            JsonArray npers = product.getAsJsonArray("npers");
            int nper = npers.get(npers.size() - 1).getAsInt();
            double price = price(product, memory);
            double first = price * product.get("firstRate").getAsDouble();
            JsonObject item = new JsonObject();
            item.addProperty("prodCode", product.get("prodCode").getAsString());
            item.addProperty("prodName", product.get("prodName").getAsString());
            item.addProperty("feeType", product.get("feeType").getAsString());
            item.addProperty("monthMon", V1Store.money(monthly(price - first, nper, product.get("rate").getAsDouble())));
            item.addProperty("nper", String.valueOf(nper));
            item.addProperty("amount", V1Store.money(price));
            item.addProperty("color", product.get("colorDef").getAsString());
            item.addProperty("memory", memory);
            item.addProperty("imagePath", call.url(product.get("imagePath").getAsString()));
            list.add(item);
        }
        JsonObject answer = AppServer.ok();
        answer.addProperty("totlePage", String.valueOf(totlePage));
        answer.addProperty("size", String.valueOf(list.size()));
        answer.add("prodList", list);
        return answer;
    }

    /** The product with the chosen memory, colour and periods (each defaulted when empty or unknown); respCode 17 when there is none. */
    JsonObject prodInfo(Call call) {
        JsonObject product = product(AppServer.text(call, "prodcode"));
        if (product == null) {
            return AppServer.reply("17", "0");
        }
        String memory = AppServer.text(call, "memory");
        if (price(product, memory) < 0) {
            memory = product.get("memoryDef").getAsString();
        }
        String color = AppServer.decoded(call, "color");
        List<String> colors = strings(product.getAsJsonArray("colors"), null);
        if (!colors.contains(color)) {
            color = product.get("colorDef").getAsString();
        }
        JsonArray npers = product.getAsJsonArray("npers");
        int nper = nper(product, AppServer.text(call, "nper"));
        if (nper == 0) {
            nper = npers.get(npers.size() - 1).getAsInt();
        }
        double price = price(product, memory);
        double first = price * product.get("firstRate").getAsDouble();
        double rate = product.get("rate").getAsDouble();
        JsonObject answer = AppServer.ok();
        answer.addProperty("firstAmt", V1Store.money(first));
        answer.addProperty("prodName", product.get("prodName").getAsString());
        answer.addProperty("feeType", product.get("feeType").getAsString());
        answer.addProperty("nper", String.valueOf(nper));
        answer.addProperty("amount", V1Store.money(price));
        answer.addProperty("colors", String.join(",", colors));
        answer.addProperty("colorDef", color);
        answer.addProperty("memorys", String.join(",", strings(product.getAsJsonArray("memorys"), "memory")));
        answer.addProperty("memoryDef", memory);
        answer.addProperty("bigImagePath", call.url(product.get("bigImagePath").getAsString()));
        answer.addProperty("prodDesc", product.get("prodDesc").getAsString());
        JsonArray nperList = new JsonArray();
        for (JsonElement element : npers) {
            JsonObject item = new JsonObject();
            item.addProperty("monthMon", V1Store.money(monthly(price - first, element.getAsInt(), rate)));
            item.addProperty("nper", element.getAsString());
            nperList.add(item);
        }
        answer.add("nperList", nperList);
        return answer;
    }

    // ---- applications ----

    private static boolean payPwdOk(V1Store.Account account, Call call) {
        return account.payPwd != null && account.payPwd.equals(call.str("payPwd"));
    }

    /** Decides an education or 3C application by the instalment line, and records it in the money records. */
    private void decide(V1Store.Account account, V1Store.Bill bill) {
        boolean covered = account.sep != null && account.sep.avaiCreditLine >= bill.amount;
        bill.status = covered ? "2" : "3";
        bill.desc = covered ? "" : "可用分期额度不足";
        record(account, bill, covered ? "5" : "4");
    }

    private void record(V1Store.Account account, V1Store.Bill bill, String status) {
        V1Store.Order order = new V1Store.Order();
        order.orderId = bill.billId;
        order.time = bill.appTime;
        order.orderType = "3";
        order.ordAmt = bill.amount;
        order.status = status;
        order.orgName = bill.orgName;
        order.prodName = bill.prodName;
        account.orders.add(order);
    }

    /** Education course prodId: status 3 wrong pay password, 7 no such course, 8 data not approved. */
    JsonObject instorder(Call call) {
        Store.User user = AppServer.sessionUser(call);
        if (user == null) {
            return AppServer.relogin();
        }
        JsonObject[] found = course(AppServer.text(call, "prodId"));
        synchronized (v1) {
            V1Store.Account account = v1.account(user.phone);
            if (!payPwdOk(account, call)) {
                return AppServer.status("3");
            }
            if (found == null) {
                return AppServer.status("7");
            }
            if (!account.isFins.equals("2")) {
                return AppServer.status("8");
            }
            JsonObject org = found[0];
            JsonObject course = found[1];
            JsonObject plan = course.getAsJsonArray("plans").get(0).getAsJsonObject();
            V1Store.Bill bill = new V1Store.Bill();
            bill.billId = v1.nextId("B");
            bill.reqId = AppServer.text(call, "ordId");
            bill.orderType = "PROD10001";
            bill.prodCode = course.get("id").getAsString();
            bill.prodName = course.get("cName").getAsString();
            bill.orgName = org.get("orgName").getAsString();
            bill.appTime = v1.now();
            bill.saleAmt = course.get("money").getAsDouble();
            bill.amount = bill.saleAmt;
            bill.periods = plan.get("nper").getAsInt();
            bill.rate = plan.get("rate").getAsDouble();
            decide(account, bill);
            account.bills.add(bill);
            v1.save();
        }
        return AppServer.ok();
    }

    /**
     * 3C product: respCode 05 no such product, 06 not on sale, 18 wrong pay password, 19 data not
     * approved, 20 monthly payment not the product's, 21 request id used before.
     */
    JsonObject install3cOrder(Call call) {
        Store.User user = AppServer.sessionUser(call);
        if (user == null) {
            return AppServer.relogin();
        }
        JsonObject product = product(AppServer.text(call, "prodCode"));
        if (product == null) {
            return AppServer.reply("05", "0");
        }
        if (!product.get("onSale").getAsBoolean()) {
            return AppServer.reply("06", "0");
        }
        String memory = AppServer.text(call, "memory");
        double price = price(product, memory);
        int nper = nper(product, AppServer.text(call, "nper"));
        String reqId = AppServer.text(call, "reqId");
        synchronized (v1) {
            V1Store.Account account = v1.account(user.phone);
            if (!payPwdOk(account, call)) {
                return AppServer.reply("18", "0");
            }
            if (!account.isFins.equals("2")) {
                return AppServer.reply("19", "0");
            }
            double first = price * product.get("firstRate").getAsDouble();
            double rate = product.get("rate").getAsDouble();
            if (price < 0 || nper == 0
                    || !V1Store.money(monthly(price - first, nper, rate)).equals(AppServer.text(call, "monthMon"))) {
                return AppServer.reply("20", "0");
            }
            for (V1Store.Bill bill : account.bills) {
                if (reqId.equals(bill.reqId)) {
                    return AppServer.reply("21", "0");
                }
            }
            V1Store.Bill bill = new V1Store.Bill();
            bill.billId = v1.nextId("B");
            bill.reqId = reqId;
            bill.orderType = "PROD10003";
            bill.prodCode = product.get("prodCode").getAsString();
            bill.prodName = product.get("prodName").getAsString() + " " + memory + " " + AppServer.decoded(call, "color");
            bill.appTime = v1.now();
            bill.saleAmt = price;
            bill.firAmt = first;
            bill.amount = price - first;
            bill.periods = nper;
            bill.rate = rate;
            decide(account, bill);
            account.bills.add(bill);
            v1.save();
        }
        return AppServer.ok();
    }

    /** Goods named by the user (no price): kept for staff to confirm; respCode 18 wrong pay password, 19 data not approved. */
    JsonObject extbuy(Call call) {
        Store.User user = AppServer.sessionUser(call);
        if (user == null) {
            return AppServer.relogin();
        }
        synchronized (v1) {
            V1Store.Account account = v1.account(user.phone);
            if (!payPwdOk(account, call)) {
                return AppServer.reply("18", "0");
            }
            if (!account.isFins.equals("2")) {
                return AppServer.reply("19", "0");
            }
            V1Store.Bill bill = new V1Store.Bill();
            bill.billId = v1.nextId("B");
            bill.reqId = AppServer.text(call, "reqId");
            bill.orderType = "PROD10004";
            bill.prodCode = "";
            bill.prodName = AppServer.decoded(call, "goodName");
            bill.appTime = v1.now();
            bill.periods = parseInt(AppServer.text(call, "goodPeriods"), 0);
            bill.extInfo = AppServer.decoded(call, "goodLink") + "\n" + AppServer.decoded(call, "extInfo");
            bill.status = "1";
            record(account, bill, "3");
            account.bills.add(bill);
            v1.save();
        }
        return AppServer.ok();
    }

    // ---- bills ----

    private static V1Store.Bill bill(V1Store.Account account, String billId) {
        for (V1Store.Bill bill : account.bills) {
            if (bill.billId.equals(billId)) {
                return bill;
            }
        }
        return null;
    }

    /** type 1: all applications; type 2: the signed bills; billId: only that one. Newest first. */
    JsonObject userBillList(Call call) {
        Store.User user = AppServer.sessionUser(call);
        if (user == null) {
            return AppServer.relogin();
        }
        String billId = AppServer.text(call, "billId");
        boolean signedOnly = AppServer.text(call, "type").equals("2");
        JsonArray list = new JsonArray();
        synchronized (v1) {
            List<V1Store.Bill> bills = new ArrayList<>(v1.account(user.phone).bills);
            for (int i = bills.size() - 1; i >= 0; i--) {
                V1Store.Bill bill = bills.get(i);
                if (!billId.isEmpty() && !bill.billId.equals(billId) || signedOnly && !bill.status.equals("7")) {
                    continue;
                }
                int done = 0;
                long next = 0;
                for (V1Store.Palin palin : bill.palins) {
                    if (palin.status.equals("2")) {
                        done++;
                    } else if (next == 0) {
                        next = palin.dueAt;
                    }
                }
                JsonObject item = new JsonObject();
                item.addProperty("billId", bill.billId);
                item.addProperty("prodCode", bill.prodCode);
                item.addProperty("prodName", bill.prodName);
                item.addProperty("appDate", V1Store.date(bill.appTime));
                item.addProperty("status", bill.status);
                item.addProperty("firAmt", V1Store.money(bill.firAmt));
                item.addProperty("saleAmt", V1Store.money(bill.saleAmt));
                item.addProperty("amount", V1Store.money(bill.amount));
                item.addProperty("desc", bill.desc);
                item.addProperty("returnDate", V1Store.date(next));
                item.addProperty("completePeriod", String.valueOf(done));
                item.addProperty("totlePeriod", String.valueOf(bill.periods));
                item.addProperty("orgName", bill.orgName);
                item.addProperty("orderType", bill.orderType);
                list.add(item);
            }
        }
        JsonObject answer = AppServer.ok();
        answer.add("billList", list);
        return answer;
    }

    /** Signs an approved application (status 2): it takes its amount from the instalment line and gets its plan; respCode 35 otherwise. */
    JsonObject commitSigning(Call call) {
        Store.User user = AppServer.sessionUser(call);
        if (user == null) {
            return AppServer.relogin();
        }
        synchronized (v1) {
            V1Store.Account account = v1.account(user.phone);
            V1Store.Bill bill = bill(account, AppServer.text(call, "billId"));
            if (bill == null || !bill.status.equals("2") || account.sep == null
                    || account.sep.avaiCreditLine < bill.amount) {
                return AppServer.reply("35", "0");
            }
            account.sep.avaiCreditLine -= bill.amount;
            bill.status = "7";
            double each = monthly(bill.amount, bill.periods, bill.rate);
            Calendar due = Calendar.getInstance();
            due.setTimeInMillis(v1.now());
            for (int period = 1; period <= bill.periods; period++) {
                due.add(Calendar.MONTH, 1);
                V1Store.Palin palin = new V1Store.Palin();
                palin.palinId = bill.billId + "-" + period;
                palin.period = period;
                palin.amount = each;
                palin.dueAt = due.getTimeInMillis();
                bill.palins.add(palin);
            }
            v1.save();
        }
        return AppServer.ok();
    }

    /** The plan of bill billId (palinId: only that period). */
    JsonObject userPalinList(Call call) {
        Store.User user = AppServer.sessionUser(call);
        if (user == null) {
            return AppServer.relogin();
        }
        String palinId = AppServer.text(call, "palinId");
        JsonObject answer = AppServer.ok();
        JsonArray list = new JsonArray();
        synchronized (v1) {
            V1Store.Bill bill = bill(v1.account(user.phone), AppServer.text(call, "billId"));
            answer.addProperty("prodName", bill == null ? "" : bill.prodName);
            if (bill != null) {
                for (V1Store.Palin palin : bill.palins) {
                    if (!palinId.isEmpty() && !palin.palinId.equals(palinId)) {
                        continue;
                    }
                    JsonObject item = new JsonObject();
                    item.addProperty("palinId", palin.palinId);
                    item.addProperty("period", String.valueOf(palin.period));
                    item.addProperty("status", palin.status);
                    item.addProperty("amount", V1Store.money(palin.amount));
                    item.addProperty("desc", "");
                    item.addProperty("palinReturnDate", V1Store.date(palin.dueAt));
                    item.addProperty("returnDate", V1Store.date(palin.returnedAt));
                    item.addProperty("returnAmount", V1Store.money(palin.returnAmount));
                    list.add(item);
                }
            }
        }
        answer.add("palinList", list);
        return answer;
    }

    static int parseInt(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
