package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.LongSupplier;

/**
 * State of the earlier app version's server (/appserver/, see {@link AppServer}) beside the
 * shared {@link Store}: users, passwords, sessions and SMS codes stay in Store; this keeps what
 * only that version has (pay password, personal data, credit lines, loans, instalment bills, red
 * packets, feedback). Kept in memory and written to appserver-state.json in the data folder after
 * every change.
 */
public final class V1Store {

    /** One user's data, by phone. */
    public static final class Account {
        public String payPwd;
        public String deviceToken;
        /** 1 student, 2 working; chosen when the data is committed. */
        public String userType = "";
        /** 0 in review, 1 incomplete, 2 approved, 3 returned, 5 refused, 6 complete (not yet committed). */
        public String isFins = "1";
        public String appInfo = "";
        public int failedLogins;
        public long lockedUntil;
        /** Section (iden, card, edu, link, work, ext) to its fields, as the user typed them. */
        public Map<String, Map<String, String>> sections = new LinkedHashMap<>();
        /** Image type ("1".."5") to its file name in the image folder. */
        public Map<String, String> images = new LinkedHashMap<>();
        public Credit free;
        public Credit sep;
        public List<Order> orders = new ArrayList<>();
        public List<Bill> bills = new ArrayList<>();
        public List<RedPack> packs = new ArrayList<>();
        public List<Feedback> feedbacks = new ArrayList<>();
    }

    public static final class Credit {
        public double creditLine;
        public double avaiCreditLine;
    }

    /** A money record: orderType 1 loan, 2 repayment, 3 instalment. */
    public static final class Order {
        public String orderId;
        public long time;
        public String orderType;
        public double ordAmt;
        /** 0 processing, 1 success, 2 failed, 3 in review, 4 refused, 5 approved. */
        public String status;
        /** Loans: 1 to be repaid, 2 repaid. */
        public String repayStatus = "";
        public long repaidAt;
        public String lendId = "";
        public double redPackAmt;
        public String orgName = "";
        public String prodName = "";
    }

    /** An instalment application; once signed it is a bill with a repayment plan. */
    public static final class Bill {
        public String billId;
        public String reqId;
        /** PROD10001 education, PROD10003 3C, PROD10004 other goods. */
        public String orderType;
        public String prodCode;
        public String prodName;
        public String orgName = "";
        public long appTime;
        /** 1 in review, 2 to be signed, 3 not approved, 7 signed. */
        public String status;
        public String desc = "";
        public double saleAmt;
        public double firAmt;
        public double amount;
        public int periods;
        /** Monthly fee rate on the financed amount. */
        public double rate;
        public String extInfo = "";
        public List<Palin> palins = new ArrayList<>();
    }

    /** One period of a signed bill. */
    public static final class Palin {
        public String palinId;
        public int period;
        /** 1 to be repaid, 2 repaid, 3 failed. */
        public String status = "1";
        public double amount;
        public long dueAt;
        public long returnedAt;
        public double returnAmount;
    }

    public static final class RedPack {
        public String userPackId;
        public String packId;
        public double packAmt;
        public long createdAt;
        public long startEffe;
        public long effeEnd;
        /** 1 unused, 3 used; expiry (4) is computed from effeEnd. */
        public String packStatus = "1";
        public String prodType;
        public String packName;
        public String packDesc;
        public long usedAt;
        public String useDesc = "";
    }

    public static final class Feedback {
        public String feedbackId;
        public long feedTime;
        public String feedback;
        /** 0 waiting; nobody answers here, so it stays 0. */
        public String dealStatus = "0";
    }

    static final class State {
        long nextId = 1;
        Map<String, Account> accounts = new LinkedHashMap<>();
        /** Activity id to the phones that took a packet from it. */
        Map<String, List<String>> activityJoins = new LinkedHashMap<>();
    }

    private final Gson gson = new GsonBuilder().setPrettyPrinting().create();
    private final File file;
    final File imageDir;
    private final State state;
    /** The shared store's clock (tests move time on with Store.setClock). */
    private final LongSupplier clock;

    V1Store(File dataDir, Store store) throws IOException {
        clock = store::now;
        file = new File(dataDir, "appserver-state.json");
        imageDir = new File(dataDir, "appserver-images");
        if (!imageDir.isDirectory() && !imageDir.mkdirs()) {
            throw new IOException("cannot create " + imageDir);
        }
        state = file.isFile()
                ? gson.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), State.class)
                : new State();
    }

    public synchronized long now() {
        return clock.getAsLong();
    }

    /** The phone's data, created empty on first use. */
    public synchronized Account account(String phone) {
        Account account = state.accounts.get(phone);
        if (account == null) {
            account = new Account();
            state.accounts.put(phone, account);
        }
        return account;
    }

    public synchronized Iterable<Map.Entry<String, Account>> accounts() {
        return new ArrayList<>(state.accounts.entrySet());
    }

    public synchronized String nextId(String prefix) {
        return prefix + (state.nextId++);
    }

    public synchronized List<String> joins(String activityId) {
        List<String> phones = state.activityJoins.get(activityId);
        if (phones == null) {
            phones = new ArrayList<>();
            state.activityJoins.put(activityId, phones);
        }
        return phones;
    }

    synchronized void save() {
        try {
            File tmp = new File(file.getPath() + ".tmp");
            Files.write(tmp.toPath(), gson.toJson(state).getBytes(StandardCharsets.UTF_8));
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
    }

    static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    static String date(long millis) {
        return millis == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
    }

    static String time(long millis) {
        return millis == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    /** Whole days from one time to another, the first day counted: same day 1, next day 2. */
    static int days(long from, long to) {
        return (int) TimeUnit.MILLISECONDS.toDays(Math.max(0, to - from)) + 1;
    }
}
