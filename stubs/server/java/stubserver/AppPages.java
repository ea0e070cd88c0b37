/*
 * Builds a small UTF-8 HTML agreement page, or returns null for a kind missing from TITLES. It
 * parses the query itself and escapes user text. Under the v1 lock it reads the borrower's name
 * and any bill matching billId. Relender pages show the queried amount with the fixed term and
 * daily rate.
 */
package stubserver;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The agreement pages the earlier version opens in a WebView (AgreementDetailsActivity):
 * GET /appserver/protocol/{powerNew, contactNew, browproNew, repayNew, openNew}?userName&amp;billId
 * for a bill, and protocol/relender?amount&amp;userName for a cash loan. Each names the parties and
 * the sums from the stored data.
 */
final class AppPages {

    private static final Map<String, String> TITLES = new HashMap<>();

    static {
        TITLES.put("powerNew", "个人信息查询及使用授权书");
        TITLES.put("contactNew", "联系人信息使用授权书");
        TITLES.put("browproNew", "分期借款协议");
        TITLES.put("repayNew", "还款协议");
        TITLES.put("openNew", "账户开立协议");
        TITLES.put("relender", "借款协议");
    }

    private AppPages() {
    }

    /** The page, or null when there is no such agreement. */
    static String page(V1Store v1, String kind, String query) {
        String title = TITLES.get(kind);
        if (title == null) {
            return null;
        }
        Map<String, String> params = query(query);
        String phone = params.getOrDefault("userName", "");
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"UTF-8\"><title>").append(title)
                .append("</title></head><body><h3>").append(title).append("</h3>");
        synchronized (v1) {
            V1Store.Account account = v1.account(phone);
            Map<String, String> iden = account.sections.get("iden");
            html.append("<p>借款人：").append(escape(iden == null ? "" : iden.get("idName")))
                    .append("（手机号 ").append(escape(phone)).append("）</p>");
            if (kind.equals("relender")) {
                html.append("<p>借款金额：").append(escape(params.getOrDefault("amount", ""))).append(" 元，期限 ")
                        .append(AppMoney.TERM_DAYS).append(" 天，日费率 ").append(AppMoney.DAY_RATE * 100).append("%。</p>");
            } else {
                for (V1Store.Bill bill : account.bills) {
                    if (bill.billId.equals(params.get("billId"))) {
                        html.append("<p>分期产品：").append(escape(bill.prodName)).append("，分期金额：")
                                .append(V1Store.money(bill.amount)).append(" 元，期数：").append(bill.periods)
                                .append("，每期应还：").append(V1Store.money(AppShop.monthly(bill.amount, bill.periods, bill.rate)))
                                .append(" 元。</p>");
                    }
                }
            }
        }
        return html.append("</body></html>").toString();
    }

    private static Map<String, String> query(String query) {
        Map<String, String> params = new HashMap<>();
        if (query == null) {
            return params;
        }
        for (String pair : query.split("&")) {
            int at = pair.indexOf('=');
            try {
                params.put(URLDecoder.decode(at < 0 ? pair : pair.substring(0, at), "UTF-8"),
                        at < 0 ? "" : URLDecoder.decode(pair.substring(at + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return params;
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static byte[] bytes(String html) {
        return html.getBytes(StandardCharsets.UTF_8);
    }
}
