package stubserver;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

/**
 * /appserver/ account calls: phone check, SMS and voice codes, register, log in, passwords, pay
 * password, the account summary (useracct), push token, version check and share text. A user's
 * referral code is the phone number.
 */
final class AppAccount {

    /** Wrong passwords in a row that lock the login, and for how long. */
    static final int MAX_FAILED_LOGINS = 5;
    static final long LOCK_TIME = TimeUnit.HOURS.toMillis(2);

    private final V1Store v1;
    private final Catalog catalog;

    AppAccount(AppServer server, Store store, V1Store v1, Catalog catalog) {
        this.v1 = v1;
        this.catalog = catalog;
        server.on("usercheck", this::usercheck);
        server.on("dyncode", this::dyncode);
        server.on("call", this::dyncode);
        server.on("verdyn", this::verdyn);
        server.on("regist", this::regist);
        server.on("login", this::login);
        server.on("useracct", this::useracct);
        server.on("deviceToken", this::deviceToken);
        server.on("findpwd", this::findpwd);
        server.on("uptpwd", this::uptpwd);
        server.on("uptpaypwd", this::uptpaypwd);
        server.on("modpaypwd", this::modpaypwd);
        server.on("findPayPsd", this::findPayPsd);
        server.on("version", this::version);
        server.on("getShareContent", this::shareContent);
    }

    /** status 1: the phone is free to register; 2: a user has it; respCode 24: blacklisted. */
    JsonObject usercheck(Call call) {
        Store.User user = call.store.user(call.str("userName"));
        if (user != null && user.blacklisted) {
            return AppServer.reply("24", "0");
        }
        return AppServer.status(user == null ? "1" : "2");
    }

    /** Sends a code by SMS ("dyncode") or by a voice call ("call"); status 2 when the day's codes are used up. */
    JsonObject dyncode(Call call) {
        String phone = call.str("phone");
        if (phone == null) {
            return AppServer.status("2");
        }
        return AppServer.status(call.store.sendCode(phone) == null ? "2" : "1");
    }

    /** Checks the typed code against the last one sent without using it up (the form sends it again). */
    JsonObject verdyn(Call call) {
        String code = call.store.lastCode(call.str("phone"));
        return AppServer.status(code != null && code.equals(call.str("dynCode")) ? "1" : "2");
    }

    JsonObject regist(Call call) {
        String phone = call.str("userName");
        String password = call.str("passwd");
        String recCode = call.str("recUserCode");
        if (phone == null || password == null) {
            return AppServer.status("4");
        }
        Store.User existing = call.store.user(phone);
        if (existing != null) {
            return existing.blacklisted ? AppServer.reply("24", "0") : AppServer.status("3");
        }
        // The referral code is the referrer's phone (the form refuses the user's own number).
        if (recCode != null && call.store.user(recCode) == null) {
            return AppServer.status("5");
        }
        if (!call.store.useCode(phone, call.str("dynCode"))) {
            return AppServer.status("4");
        }
        call.store.addUser(phone, password, recCode);
        return AppServer.ok();
    }

    JsonObject login(Call call) {
        String phone = call.str("userName");
        Store.User user = call.store.user(phone);
        if (user == null) {
            return AppServer.status("2");
        }
        if (user.blacklisted) {
            return AppServer.status("24");
        }
        V1Store.Account account = v1.account(phone);
        long now = v1.now();
        synchronized (v1) {
            if (account.lockedUntil > now) {
                return AppServer.status("5");
            }
            if (user.password == null || !user.password.equals(call.str("passwd"))) {
                account.failedLogins++;
                if (account.failedLogins >= MAX_FAILED_LOGINS) {
                    account.failedLogins = 0;
                    account.lockedUntil = now + LOCK_TIME;
                    v1.save();
                    return AppServer.status("5");
                }
                v1.save();
                return AppServer.status("3");
            }
            account.failedLogins = 0;
            v1.save();
        }
        JsonObject answer = AppServer.ok();
        answer.addProperty("userName", phone);
        answer.addProperty("token", call.store.logIn(user));
        return answer;
    }

    /** The account summary the app keeps after login: pay password set, data status, credit lines, own referral code. */
    JsonObject useracct(Call call) {
        Store.User user = AppServer.sessionUser(call);
        if (user == null) {
            return AppServer.relogin();
        }
        V1Store.Account account = v1.account(user.phone);
        JsonObject answer = AppServer.ok();
        synchronized (v1) {
            answer.addProperty("pwdState", account.payPwd == null ? "0" : "1");
            answer.addProperty("infoFins", account.isFins);
            answer.add("sepCredAcct", credit(account.sep));
            answer.add("freeCredAcct", credit(account.free));
        }
        answer.addProperty("recUserCode", user.phone);
        return answer;
    }

    private static com.google.gson.JsonElement credit(V1Store.Credit credit) {
        if (credit == null) {
            return JsonNull.INSTANCE;
        }
        JsonObject json = new JsonObject();
        json.addProperty("creditLine", V1Store.money(credit.creditLine));
        json.addProperty("avaiCreditLine", V1Store.money(credit.avaiCreditLine));
        return json;
    }

    /** Keeps the push token for the user (userName may be empty before login). */
    JsonObject deviceToken(Call call) {
        String phone = call.str("userName");
        if (phone != null && call.store.user(phone) != null) {
            synchronized (v1) {
                v1.account(phone).deviceToken = call.str("deviceToken");
                v1.save();
            }
        }
        return AppServer.ok();
    }

    JsonObject findpwd(Call call) {
        String phone = call.str("userName");
        Store.User user = call.store.user(phone);
        if (user == null) {
            return AppServer.status("2");
        }
        String password = call.str("passwd");
        if (password == null) {
            return AppServer.status("4");
        }
        if (password.equals(v1.account(phone).payPwd)) {
            return AppServer.status("1998");
        }
        if (!call.store.useCode(phone, call.str("dynCode"))) {
            return AppServer.reply("04", "0");
        }
        call.store.setPassword(user, password);
        return AppServer.ok();
    }

    JsonObject uptpwd(Call call) {
        Store.User user = AppServer.sessionUser(call);
        if (user == null) {
            return AppServer.relogin();
        }
        String newPwd = call.str("newPwd");
        if (user.password == null || !user.password.equals(call.str("oldPwd"))) {
            return AppServer.status("3");
        }
        if (newPwd == null) {
            return AppServer.status("2");
        }
        if (newPwd.equals(v1.account(user.phone).payPwd)) {
            return AppServer.status("1998");
        }
        if (!call.store.useCode(user.phone, call.str("dynCode"))) {
            return AppServer.status("4");
        }
        call.store.setPassword(user, newPwd);
        return AppServer.ok();
    }

    /** First pay password; it must differ from the login password (status 3). */
    JsonObject uptpaypwd(Call call) {
        Store.User user = AppServer.sessionUser(call);
        if (user == null) {
            return AppServer.relogin();
        }
        String payPwd = call.str("payPwd");
        if (payPwd == null || payPwd.equals(user.password)) {
            return AppServer.status("3");
        }
        synchronized (v1) {
            v1.account(user.phone).payPwd = payPwd;
            v1.save();
        }
        return AppServer.ok();
    }

    JsonObject modpaypwd(Call call) {
        Store.User user = AppServer.sessionUser(call);
        if (user == null) {
            return AppServer.relogin();
        }
        String newPayPwd = call.str("newPayPwd");
        synchronized (v1) {
            V1Store.Account account = v1.account(user.phone);
            if (account.payPwd == null || !account.payPwd.equals(call.str("oldPayPwd"))) {
                return AppServer.status("3");
            }
            if (newPayPwd == null || newPayPwd.equals(user.password)) {
                return AppServer.status("3");
            }
            account.payPwd = newPayPwd;
            v1.save();
        }
        return AppServer.ok();
    }

    /**
     * Resets the pay password with an SMS code and the ID number given in the identity data:
     * respCode 04 no user, 15 wrong ID number, 16 no pay password yet, 17 wrong code, 1998 same as
     * the login password.
     */
    JsonObject findPayPsd(Call call) {
        Store.User user = AppServer.sessionUser(call);
        if (user == null) {
            return call.store.user(call.str("userName")) == null ? AppServer.reply("04", "0") : AppServer.relogin();
        }
        String newPsd = call.str("newPsd");
        synchronized (v1) {
            V1Store.Account account = v1.account(user.phone);
            java.util.Map<String, String> iden = account.sections.get("iden");
            String idNum = iden == null ? null : iden.get("idNum");
            if (idNum == null || !idNum.equalsIgnoreCase(AppServer.text(call, "idNum"))) {
                return AppServer.reply("15", "0");
            }
            if (account.payPwd == null) {
                return AppServer.reply("16", "0");
            }
            if (newPsd == null || !newPsd.equals(call.str("newRpsd")) || newPsd.equals(user.password)) {
                return AppServer.reply("1998", "0");
            }
            if (!call.store.useCode(user.phone, call.str("dynCode"))) {
                return AppServer.reply("17", "0");
            }
            account.payPwd = newPsd;
            v1.save();
        }
        return AppServer.ok();
    }

    /**
     * status 1: curVer is the latest; 2: a newer version may be installed; 3: curVer is below the
     * lowest version still served and must be updated. downUrl is where the newer one is.
     */
    JsonObject version(Call call) {
        JsonObject version = catalog.get("appserver").getAsJsonObject("version");
        int current;
        try {
            current = Integer.parseInt(AppServer.text(call, "curVer"));
        } catch (NumberFormatException e) {
            current = 0;
        }
        String status = current >= version.get("latest").getAsInt() ? "1"
                : current < version.get("lowest").getAsInt() ? "3" : "2";
        JsonObject answer = AppServer.ok();
        answer.addProperty("status", status);
        answer.addProperty("downUrl", call.url(version.get("downUrl").getAsString()));
        return answer;
    }

    JsonObject shareContent(Call call) {
        JsonObject share = catalog.get("appserver").getAsJsonObject("share");
        JsonObject answer = AppServer.ok();
        answer.addProperty("title", share.get("title").getAsString());
        answer.addProperty("content", share.get("content").getAsString());
        answer.addProperty("url", call.url(share.get("url").getAsString()));
        return answer;
    }
}
