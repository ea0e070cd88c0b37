/*
 * Seeds users straight into the shared server's store with identity, contacts, a card and credit,
 * then drives loans through the server's endpoints the way the app would. certified must run first
 * because it creates the user the other methods take, and post sends whatever token the app's
 * preferences hold. cashLoan and educationLoan return the user's first loan, and paidOut moves a
 * loan's creation time back.
 */
package com.lorrinex.staging;

import com.google.gson.JsonObject;
import com.lorrinex.staging.bus.store.PreferenceStore;

import java.util.concurrent.TimeUnit;

import stubserver.Store;
import stubserver.TestServer;

/**
 * Users of the shared replacement server for the loan, order and repayment jobs: certified with
 * credit and a main card, logged in to the app, and their loans made through the server's own rules.
 */
public final class Borrowers {

    /**
     * Used both for the card added to the user and for the entry in signedCards, so the user's
     * card is also a signed one.
     */
    public static final String CARD = "6222020000000009";

    private Borrowers() {
    }

    /** A user whose certification (cash and education) is complete, with credit and a main card, logged in to the app. */
    public static Store.User certified(String phone) throws Exception {
        Store store = AppRun.server().store();
        Store.User user = store.addUser(phone, "pw", null);
        user.identity = new Store.Identity();
        user.identity.idName = "张三";
        // The last four digits of the phone end the ID number, so phones that differ there get
        // distinct numbers; a phone shorter than four characters makes substring throw.
        user.identity.idNum = "11010119900307" + phone.substring(phone.length() - 4);
        user.cityCode = "110105";
        user.address = "朝阳区示例路1号";
        user.familyContact = contact("张父", "13900000001");
        user.emergencyContacts.add(contact("李四", "13900000002"));
        user.livingPhotos.add("living.jpg");
        user.eduCode = "2";
        Store.Card card = new Store.Card();
        card.cardNo = CARD;
        card.bankType = "ICBC";
        card.cardType = "00";
        card.reservedPhone = phone;
        card.openaccAddr = "110105";
        user.cards.add(card);
        user.signedCards.add(CARD);
        user.credit = new Store.Credit();
        user.credit.takeCashTotal = 5000;
        user.credit.sceneConsTotal = 50000;
        // The grant time comes from the store's own clock rather than the system clock.
        user.credit.grantedAt = store.now();
        InfoJobs.logIn(phone);
        return user;
    }

    private static Store.Contact contact(String name, String phone) {
        Store.Contact contact = new Store.Contact();
        contact.name = name;
        contact.phone = phone;
        return contact;
    }

    /** Posts the fields (name, value, ...) in the user's session, as the app does; the answer. */
    public static JsonObject post(Store.User user, String path, String... pairs) throws Exception {
        JsonObject body = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            body.addProperty(pairs[i], pairs[i + 1]);
        }
        // Added after the pairs, so addProperty overwrites any pair named loginPhone or token.
        body.addProperty("loginPhone", user.phone);
        // The token is whatever the app's preferences hold, and null if none is saved.
        body.addProperty("token", PreferenceStore.getDefault().getString("token", null));
        return TestServer.post(AppRun.server(), path, body.toString());
    }

    /** GETs a page or file of the server, as a web view or the app's downloads do. */
    public static byte[] fetch(String url) throws Exception {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        // Any status other than 200 fails the test with the URL and the code, before the body is
        // read.
        if (connection.getResponseCode() != 200) {
            throw new AssertionError(url + " answered " + connection.getResponseCode());
        }
        try (java.io.InputStream in = connection.getInputStream()) {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        }
    }

    /** A cash loan of money in nper periods ordered with the SMS code, awaiting review. */
    public static Store.Loan cashLoan(Store.User user, int money, int nper) throws Exception {
        // The code is requested first so that lastCode below has one for this phone.
        post(user, "basicController/sendDnyCode");
        // The plan id is built from nper: 6 periods give "CASH6".
        post(user, "rulecheckController/lendCash", "bpcId", "CASH" + nper, "loanMoney", String.valueOf(money),
                "nper", String.valueOf(nper), "businessType", "1",
                "dnyCode", AppRun.server().store().lastCode(user.phone));
        // Returns the first loan in the user's list, which is the new one only if the user had no
        // loans before.
        return user.loans.get(0);
    }

    /** An education loan of the plan bpcId (data/orgs.json), awaiting review. */
    public static Store.Loan educationLoan(Store.User user, String bpcId, int money) throws Exception {
        post(user, "custodyController/loanInstallOrderXf", "bpcId", bpcId, "loanMoney", String.valueOf(money),
                "businessType", "6", "pstSign", "0");
        return user.loans.get(0);
    }

    /** Moves the loan's creation back by the given days and one review time, so it was paid out then. */
    public static Store.Loan paidOut(Store.Loan loan, int daysAgo) {
        // Example: daysAgo 3 subtracts 259,200,000 ms plus 61,000 ms, 259,261,000 ms in all; the
        // loan is changed in place and then returned.
        loan.createdAt -= TimeUnit.DAYS.toMillis(daysAgo) + TimeUnit.SECONDS.toMillis(61);
        return loan;
    }
}
