/*
 * Registers a read handler ("<x>cont") and a save handler ("<x>upload") for each personal-data
 * section with the shared AppServer dispatcher, plus the review-state and commit actions. Every
 * read or change of an account happens inside synchronized (v1), and every change ends with
 * v1.save() before the answer is built. Saving a section or a photo recomputes isFins through
 * updateFins, which only switches between "1" and "6" while the account is still editable.
 * usercommit is the only step that sets "2" and builds both Credit objects, taking unpaid loan
 * orders (orderType "1", repayStatus "1") off the cash line. Photos are tied to the account named
 * by their userName part, and the multipart parser works on ISO-8859-1 text so the file bytes come
 * back unchanged.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * /appserver/ personal data: identity (iden), bank card (card), school (edu), contacts (link), work
 * (work) and extra contacts (ext), each read with "&lt;x&gt;cont" and saved with "&lt;x&gt;upload";
 * photos through "upload"; the review state ("userres") and the commit for review ("usercommit").
 * <p>
 * States: a section is "1" until saved, then "6"; isFins is "6" once identity (with its three
 * photos), card, contacts and either school (with its two photos) or work are saved. A commit
 * with the sections its user type needs is reviewed at once by a fixed rule and approved ("2"),
 * with credit lines from the data: the cash line (freeCredAcct) is 1000 for a student and 1000
 * per salary bracket (1..5) for a working user; the instalment line (sepCredAcct) is ten times it.
 * Saved data can't be changed while in review or after approval (status 2 to the save).
 */
final class AppProfile {

    private static final List<String> IDEN = Arrays.asList("idName", "idNum", "addr", "addrDetail");
    private static final List<String> CARD = Arrays.asList("cardNum", "cardBank", "cardProv", "cardCity", "bankName");
    private static final List<String> EDU = Arrays.asList("schName", "colName", "majName", "degree", "joinTime");
    private static final List<String> LINK = Arrays.asList("linkType1", "relShip1", "phone1", "name1", "workAddr1",
            "linkType2", "relShip2", "phone2", "name2", "workAddr2", "linkType3", "relShip3", "phone3", "name3", "workAddr3");
    private static final List<String> WORK = Arrays.asList("compName", "compType", "jobTit", "salary", "telephone",
            "workTime", "joinTime", "degree");
    private static final List<String> EXT = Arrays.asList("email", "qq", "weiXinNo");
    /** Fields the app sends URL-encoded. */
    private static final List<String> ENCODED = Arrays.asList("idName", "addr", "addrDetail", "cardProv", "cardCity",
            "schName", "colName", "majName", "name1", "workAddr1", "name2", "workAddr2", "name3", "workAddr3",
            "compName", "jobTit");
    private static final List<String> IDEN_IMAGES = Arrays.asList("1", "2", "3");
    private static final List<String> EDU_IMAGES = Arrays.asList("4", "5");

    private final V1Store v1;

    AppProfile(AppServer server, Store store, V1Store v1, Catalog catalog) {
        this.v1 = v1;
        section(server, "iden", IDEN, IDEN_IMAGES);
        section(server, "card", CARD, null);
        section(server, "edu", EDU, EDU_IMAGES);
        section(server, "link", LINK, null);
        section(server, "work", WORK, null);
        section(server, "ext", EXT, null);
        server.on("userres", this::userres);
        server.on("usercommit", this::usercommit);
    }

    private void section(AppServer server, final String name, final List<String> fields, final List<String> images) {
        server.on(name + "cont", call -> cont(call, name, fields, images));
        server.on(name + "upload", call -> save(call, name, fields));
    }

    private JsonObject cont(Call call, String name, List<String> fields, List<String> images) {
        Store.User user = AppServer.sessionUser(call);
        if (user == null) {
            return AppServer.relogin();
        }
        JsonObject answer = AppServer.ok();
        synchronized (v1) {
            V1Store.Account account = v1.account(user.phone);
            Map<String, String> values = account.sections.get(name);
            for (String field : fields) {
                String value = values == null ? null : values.get(field);
                answer.addProperty(field, value == null ? "" : value);
            }
            if (images != null) {
                for (int i = 0; i < images.size(); i++) {
                    String file = account.images.get(images.get(i));
                    answer.addProperty("imgUrl" + (i + 1), file == null ? "" : call.base + "appserver/img/" + file);
                }
            }
            answer.addProperty("isFins", account.isFins);
            answer.addProperty("appInfo", account.appInfo);
        }
        return answer;
    }

    private JsonObject save(Call call, String name, List<String> fields) {
        Store.User user = AppServer.sessionUser(call);
        if (user == null) {
            return AppServer.relogin();
        }
        synchronized (v1) {
            V1Store.Account account = v1.account(user.phone);
            if (!editable(account)) {
                return AppServer.status("2");
            }
            Map<String, String> values = new LinkedHashMap<>();
            for (String field : fields) {
                values.put(field, ENCODED.contains(field) ? AppServer.decoded(call, field) : AppServer.text(call, field));
            }
            account.sections.put(name, values);
            updateFins(account);
            v1.save();
        }
        return AppServer.ok();
    }

    private static boolean editable(V1Store.Account account) {
        return account.isFins.equals("1") || account.isFins.equals("3") || account.isFins.equals("6");
    }

    private static boolean has(V1Store.Account account, String section, List<String> images) {
        if (!account.sections.containsKey(section)) {
            return false;
        }
        return images == null || account.images.keySet().containsAll(images);
    }

    private static boolean complete(V1Store.Account account, String userType) {
        boolean common = has(account, "iden", IDEN_IMAGES) && has(account, "card", null) && has(account, "link", null);
        boolean student = has(account, "edu", EDU_IMAGES);
        boolean working = has(account, "work", null);
        switch (userType) {
        case "1":
            return common && student;
        case "2":
            return common && working;
        default:
            return common && (student || working);
        }
    }

    private static void updateFins(V1Store.Account account) {
        if (editable(account)) {
            account.isFins = complete(account, "") ? "6" : "1";
        }
    }

    /** A section's state: "1" while not saved, else the review state, "6" before any review. */
    private static String fins(V1Store.Account account, String section, List<String> images) {
        if (!has(account, section, images)) {
            return "1";
        }
        return editable(account) ? "6" : account.isFins;
    }

    JsonObject userres(Call call) {
        Store.User user = AppServer.sessionUser(call);
        if (user == null) {
            return AppServer.relogin();
        }
        JsonObject answer = AppServer.ok();
        synchronized (v1) {
            V1Store.Account account = v1.account(user.phone);
            answer.addProperty("idenFins", fins(account, "iden", IDEN_IMAGES));
            answer.addProperty("cardFins", fins(account, "card", null));
            answer.addProperty("stuFins", fins(account, "edu", EDU_IMAGES));
            answer.addProperty("workFins", fins(account, "work", null));
            answer.addProperty("linkFins", fins(account, "link", null));
            answer.addProperty("isFins", account.isFins);
            answer.addProperty("userType", account.userType);
        }
        return answer;
    }

    /** Commits the data for review as a student (userType 1) or working user (2); status 19 while incomplete. */
    JsonObject usercommit(Call call) {
        Store.User user = AppServer.sessionUser(call);
        if (user == null) {
            return AppServer.relogin();
        }
        String userType = AppServer.text(call, "userType");
        synchronized (v1) {
            V1Store.Account account = v1.account(user.phone);
            if (!editable(account) || !(userType.equals("1") || userType.equals("2")) || !complete(account, userType)) {
                return AppServer.status("19");
            }
            account.userType = userType;
            double line = 1000;
            if (userType.equals("2")) {
                try {
                    line = 1000 * Math.max(1, Integer.parseInt(account.sections.get("work").get("salary")));
                } catch (NumberFormatException e) {
                    line = 1000;
                }
            }
            account.free = new V1Store.Credit();
            account.free.creditLine = line;
            account.free.avaiCreditLine = line - owedOnLoans(account);
            account.sep = new V1Store.Credit();
            account.sep.creditLine = line * 10;
            account.sep.avaiCreditLine = line * 10;
            account.isFins = "2";
            account.appInfo = "";
            v1.save();
        }
        return AppServer.ok();
    }

    private static double owedOnLoans(V1Store.Account account) {
        double owed = 0;
        for (V1Store.Order order : account.orders) {
            if (order.orderType.equals("1") && order.repayStatus.equals("1")) {
                owed += order.ordAmt;
            }
        }
        return owed;
    }

    /** A photo (multipart fields userName, type "1".."5", file), kept as &lt;phone&gt;-&lt;type&gt;.jpg. */
    static JsonObject upload(V1Store v1, Store store, String contentType, byte[] body) throws IOException {
        Map<String, byte[]> parts = multipart(contentType, body);
        String phone = parts.containsKey("userName") ? new String(parts.get("userName"), StandardCharsets.UTF_8) : null;
        String type = parts.containsKey("type") ? new String(parts.get("type"), StandardCharsets.UTF_8) : "";
        if (phone == null || store.user(phone) == null || !type.matches("[1-5]") || !parts.containsKey("file")) {
            return AppServer.status("2");
        }
        String fileName = phone + "-" + type + ".jpg";
        Files.write(new File(v1.imageDir, fileName).toPath(), parts.get("file"));
        synchronized (v1) {
            V1Store.Account account = v1.account(phone);
            account.images.put(type, fileName);
            updateFins(account);
            v1.save();
        }
        return AppServer.ok();
    }

    /** The parts of a multipart/form-data body by field name. */
    static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        String boundary = "--" + contentType.substring(at + "boundary=".length()).replace("\"", "").trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, headEnd));
            if (!name.find()) {
                continue;
            }
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            parts.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }
}
