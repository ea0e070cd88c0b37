package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stands in for the server of the second earlier set of screens (com.lorrinex.staging.activity,
 * login, money and biz/ValidateController), beside the gateway on the same port: they POST plain
 * JSON {chanType, entranceID "11", reqTime, sign, token, loginPhone, fields...} with Volley to
 * https://host/gatewayserver/&lt;group&gt;/&lt;method&gt; (groups basic, user, org, order,
 * weChatLoan) and read flat JSON answers, respCode "000" being success and the other codes those of
 * utils/ConstantString. Their web views open the contracts at
 * /boss/static/signature/contract/webPdfController/contract.do and the registration agreement at
 * /pcserver/regService.jsp, answered here as pages. Users, sessions and SMS codes are the shared
 * {@link Store}'s; the rest is in {@link V2State}; the fixed data in data/gatewayserver.json.
 */
final class V2Gateway {

    static final String PATH = "/gatewayserver/";
    static final String CONTRACT = "/boss/static/signature/contract/webPdfController/contract.do";
    static final String AGREEMENT = "/pcserver/regService.jsp";

    /** An unknown or replaced token (ConstantString.TOKEN_CHECK_WRONG). */
    static final String TOKEN_WRONG = "009";

    private final Map<String, Controller> controllers = new HashMap<>();
    private final Gson gson = new Gson();
    private final Store store;
    private final Catalog catalog;
    private final V2State state;

    private V2Gateway(Store store, Catalog catalog) throws IOException {
        this.store = store;
        this.catalog = catalog;
        state = new V2State(store.filesDir().getParentFile());
        for (Controller controller : new Controller[]{new V2Basic(state), new V2User(state), new V2Org(state),
                new V2Order(state), new V2Loan(state)}) {
            controllers.put(controller.name, controller);
        }
    }

    /** Adds the gateway and its pages to the server. */
    static void register(HttpServer server, Store store, Catalog catalog) throws IOException {
        V2Gateway gateway = new V2Gateway(store, catalog);
        server.createContext(PATH, gateway::gateway);
        server.createContext(CONTRACT, gateway::contract);
        server.createContext(AGREEMENT, gateway::agreement);
    }

    /** An action for a logged-in user: the session of the body's token, or 009. */
    static Controller.Action signedIn(Controller.Action action) {
        return call -> {
            call.token = call.str("token");
            Store.Session session = call.store.session(call.token);
            if (session == null || session.replaced) {
                return Controller.reply(TOKEN_WRONG, "登录已失效，请重新登录");
            }
            call.user = call.store.user(session.phone);
            return action.answer(call);
        };
    }

    /** The fixed data of these screens (data/gatewayserver.json). */
    static JsonObject data(Call call) {
        return call.catalog.get("gatewayserver");
    }

    /** The organisation of a referral code, or null. */
    static JsonObject org(Call call, String recoCode) {
        for (JsonElement element : data(call).getAsJsonArray("orgs")) {
            if (element.getAsJsonObject().get("recoCode").getAsString().equalsIgnoreCase(String.valueOf(recoCode))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** Adds the profile's fields to the answer, "" (a status: "1") for those never saved. */
    static JsonObject fields(JsonObject answer, V2State.Profile profile, String... names) {
        for (String name : names) {
            answer.addProperty(name, profile.get(name));
        }
        return answer;
    }

    /** Copies body fields into the profile: body name, profile name, ... */
    static void copy(Call call, V2State.Profile profile, String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            String value = call.str(pairs[i]);
            profile.fields.put(pairs[i + 1], value == null ? "" : value);
        }
    }

    /** A body field as a number; NaN when absent or not a number. */
    static double num(Call call, String name) {
        try {
            String text = call.str(name);
            return text == null ? Double.NaN : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * Equal periods, one a month from the date, each of the app's own instalment formula
     * (util/InstallmentUtil): money × (1/nper + feeRate), rounded half up to cents, plus 0.01.
     */
    static List<V2State.Period> plan(double money, int nper, double feeRate, String date) {
        List<V2State.Period> plan = new ArrayList<>();
        double each = new BigDecimal(money * (1.0 / nper + feeRate))
                .setScale(2, RoundingMode.HALF_UP).doubleValue() + 0.01;
        LocalDate start = LocalDate.parse(date);
        for (int i = 1; i <= nper; i++) {
            V2State.Period period = new V2State.Period();
            period.period = String.valueOf(i);
            period.retAmt = String.format(Locale.ROOT, "%.2f", each);
            period.retAmtDate = start.plusMonths(i).toString();
            plan.add(period);
        }
        return plan;
    }

    /** The first period not yet repaid, or null. */
    static V2State.Period current(V2State.Order order) {
        for (V2State.Period period : order.plan) {
            if (!"2".equals(period.status)) {
                return period;
            }
        }
        return null;
    }

    static String daysUntil(String date) {
        return String.valueOf(ChronoUnit.DAYS.between(LocalDate.now(),
                LocalDate.parse(date)));
    }

    private void gateway(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(PATH.length());
        int slash = path.indexOf('/');
        Controller controller = slash < 0 ? null : controllers.get(path.substring(0, slash));
        try {
            String text = new String(Tls.readAll(exchange.getRequestBody()), StandardCharsets.UTF_8).trim();
            JsonObject body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            String host = exchange.getRequestHeaders().getFirst("Host");
            Call call = new Call(body, store, catalog, "https://" + host + "/");
            JsonObject answer = controller == null ? null : controller.handle(path.substring(slash + 1), call);
            if (answer == null) {
                System.out.println("[stub-server] no handler for gatewayserver/" + path);
                send(exchange, 404, "text/plain", ("no handler for " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            System.out.println("[stub-server] gatewayserver/" + path + " -> " + answer.get("respCode").getAsString());
            send(exchange, 200, "application/json;charset=UTF-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            System.out.println("[stub-server] gatewayserver/" + path + " failed: " + e);
            e.printStackTrace(System.out);
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * A contract by its type (1..6) for the user loginName: the borrower from the identity step and
     * the amount and periods of the order loanId, or of prodCode/jdhLoanMoney/jdhNper when it is
     * still being applied for.
     */
    private void contract(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String title;
        String borrower;
        String terms;
        synchronized (store) {
            JsonObject data = catalog.get("gatewayserver");
            JsonElement name = data.getAsJsonObject("contracts").get(String.valueOf(query.get("type")));
            V2State.Profile profile = store.user(query.get("loginName")) == null ? null : state.profile(query.get("loginName"));
            if (name == null || profile == null) {
                send(exchange, 404, "text/plain", "no such contract".getBytes(StandardCharsets.UTF_8));
                return;
            }
            title = name.getAsString();
            borrower = profile.get("idName") + "（身份证号 " + profile.get("idNum") + "，手机 " + query.get("loginName") + "）";
            V2State.Order order = null;
            for (V2State.Order each : new V2State.Order[]{profile.order, profile.loan}) {
                if (each != null && each.id.equals(query.get("loanId"))) {
                    order = each;
                }
            }
            String money = order != null ? order.money : query.get("jdhLoanMoney");
            String nper = order != null ? order.nper : query.get("jdhNper");
            String item = order != null ? order.prodName : query.get("prodCode");
            if (item != null && order == null) {
                for (JsonElement org : data.getAsJsonArray("orgs")) {
                    for (JsonElement product : org.getAsJsonObject().getAsJsonArray("products")) {
                        if (item.equals(product.getAsJsonObject().get("productCode").getAsString())) {
                            item = product.getAsJsonObject().get("prodName").getAsString();
                            nper = product.getAsJsonObject().get("nper").getAsString();
                        }
                    }
                }
            }
            terms = (item == null ? "" : "项目：" + item + "，") + "借款金额：" + (money == null ? "" : money) + " 元，期数："
                    + (nper == null ? "" : nper) + " 期";
        }
        page(exchange, title, "<p>借款人：" + html(borrower) + "</p><p>" + html(terms) + "</p>");
    }

    private void agreement(HttpExchange exchange) throws IOException {
        JsonObject text = catalog.get("gatewayserver").getAsJsonObject("regService");
        page(exchange, text.get("title").getAsString(), "<p>" + html(text.get("text").getAsString()) + "</p>");
    }

    private static void page(HttpExchange exchange, String title, String body) throws IOException {
        String html = "<html><head><meta charset=\"utf-8\"><title>" + html(title) + "</title></head><body><h3>"
                + html(title) + "</h3>" + body + "</body></html>";
        send(exchange, 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Map<String, String> query(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> parameters = new HashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                parameters.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                        URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return parameters;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The plan as the screens read it (palinList of order/queryUserOrderInfo). */
    static JsonArray palinList(V2State.Order order) {
        JsonArray list = new JsonArray();
        for (V2State.Period period : order.plan) {
            JsonObject item = new JsonObject();
            item.addProperty("palinId", order.id + "-" + period.period);
            item.addProperty("period", period.period);
            item.addProperty("retAmt", period.retAmt);
            item.addProperty("realAmt", period.realAmt);
            item.addProperty("retAmtDate", period.retAmtDate);
            item.addProperty("status", period.status);
            list.add(item);
        }
        return list;
    }
}
