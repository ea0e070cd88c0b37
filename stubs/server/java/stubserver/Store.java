package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.LongSupplier;

/**
 * The server's state: users with what they saved (personal data, cards, credit, loans, payments),
 * sessions (token to phone) and the SMS codes sent. It lives in memory and is written to
 * state.json in the data folder after every change, so a restart keeps it. Uploaded pictures are
 * kept as files in the folder's files/ (served under /files/).
 */
public final class Store {

    /** A sent code can be used once, within this time. */
    public static final long CODE_LIFETIME = TimeUnit.MINUTES.toMillis(5);
    /** Codes one phone may be sent per day. */
    public static final int CODES_PER_DAY = 10;

    public static final class User {
        public String phone;
        public String userID;
        /** As the app sends it (the MD5 of what the user typed). */
        public String password;
        public String recCode;
        public boolean blacklisted;
        // What the user saved; each piece completes a certification item (see Certification).
        public Identity identity;
        public String cityCode;
        public String address;
        public String qq;
        public Contact familyContact;
        public List<Contact> emergencyContacts = new ArrayList<>();
        public String eduCode;
        public String schoolName;
        public String invitationCode;
        /** File names of the liveness frames. */
        public List<String> livingPhotos = new ArrayList<>();
        /** The phone book as last reported; null until the first report. */
        public List<Contact> phoneBook;
        /** The location fields as last reported; null until the first report. */
        public JsonObject location;
        public String registrationId;
        public Borrower borrower;
        public Credit credit;
        /** The main card first. */
        public List<Card> cards = new ArrayList<>();
        /** Card numbers whose card SMS code was verified (a signed card needs no code again). */
        public List<String> signedCards = new ArrayList<>();
        /** Whether the custody account was opened and signed (the confirm link of its page). */
        public boolean custodyOpened;
        public List<Loan> loans = new ArrayList<>();
        public List<Payment> payments = new ArrayList<>();
        /** Payments offered by queryRepayMethod, by key, until depositPayController/pay makes them. */
        public Map<String, Payment> offeredPayments = new LinkedHashMap<>();
        /** Confirmation letters uploaded before the loan they belong to exists, by id. */
        public Map<String, List<Picture>> confirmations = new LinkedHashMap<>();
    }

    public static final class Identity {
        public String idName;
        public String idNum;
        public String nation;
        public String issuOrganiz;
        public String validityPeriod;
        public String locationidenDetail;
        public String cardSource;
        public String frontImage;
        public String backImage;
    }

    public static final class Contact {
        public String name;
        public String phone;
    }

    public static final class Borrower {
        public String name;
        public String relationPhone;
        public String relationship;
        public String idCard;
    }

    /** The credit line given when certification was complete; valid for loans.json's validDays from grantedAt. */
    public static final class Credit {
        public long takeCashTotal;
        public long sceneConsTotal;
        public long grantedAt;
    }

    public static final class Card {
        public String cardNo;
        public String bankType;
        public String cardType;
        public String reservedPhone;
        public String openaccAddr;
        public String photo;
    }

    public static final class Picture {
        public String id;
        public String file;
        public String type;
    }

    /** A loan and its repayment plan; state 1 awaiting confirmation, 3 repaying, 6 cancelled, 7 paid off. */
    public static final class Loan {
        public String id;
        public String loanCode;
        public String businessType;
        public String bpcId;
        public String planName;
        public String cName;
        public JsonObject org;
        public double money;
        public int nper;
        public double rate;
        public String state;
        public long createdAt;
        public long loanTime;
        public String pstSign;
        public List<Picture> confirmation = new ArrayList<>();
        public List<Period> periods = new ArrayList<>();
    }

    public static final class Period {
        public int n;
        public long due;
        public double amount;
        public double principal;
        public double interest;
        public long paidAt;
        public double paid;
    }

    public static final class Payment {
        public String businessId;
        public String loanId;
        /** Loans.ON_TIME (the due periods) or Loans.SETTLE (all that is left). */
        public String receiptType;
        public double amount;
        public String cardNo;
        public long time;
        public int periods;
    }

    public static final class Session {
        public String phone;
        /** Set when the same phone logged in again: the app is told "logged in elsewhere". */
        public boolean replaced;
    }

    static final class Sms {
        String code;
        long sentAt;
        boolean used;
        long day;
        int sentThatDay;
    }

    static final class State {
        long nextUserId = 100001;
        long nextId = 1;
        Map<String, User> users = new LinkedHashMap<>();
        Map<String, Session> sessions = new LinkedHashMap<>();
        Map<String, Sms> sms = new LinkedHashMap<>();
    }

    private final Gson gson = new GsonBuilder().setPrettyPrinting().create();
    private final SecureRandom random = new SecureRandom();
    private final File file;
    private final File filesDir;
    private final State state;
    private LongSupplier clock = System::currentTimeMillis;

    Store(File dataDir) throws IOException {
        file = new File(dataDir, "state.json");
        filesDir = new File(dataDir, "files");
        state = file.isFile()
                ? gson.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), State.class)
                : new State();
    }

    /** Replaces the clock codes are timed by (tests move time on with it). */
    public synchronized void setClock(LongSupplier clock) {
        this.clock = clock;
    }

    public synchronized long now() {
        return clock.getAsLong();
    }

    /** A new number for loans, payments and pictures. */
    public synchronized long nextId() {
        return state.nextId++;
    }

    /** Keeps uploaded bytes as files/&lt;name&gt; and returns the name. */
    public synchronized String putFile(String name, byte[] bytes) {
        try {
            if (!filesDir.isDirectory() && !filesDir.mkdirs()) {
                throw new IOException("cannot create " + filesDir);
            }
            Files.write(new File(filesDir, name).toPath(), bytes);
            return name;
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + name, e);
        }
    }

    File filesDir() {
        return filesDir;
    }

    public synchronized User user(String phone) {
        return phone == null ? null : state.users.get(phone);
    }

    public synchronized java.util.Collection<User> users() {
        return state.users.values();
    }

    public synchronized User addUser(String phone, String password, String recCode) {
        User user = new User();
        user.phone = phone;
        user.userID = String.valueOf(state.nextUserId++);
        user.password = password;
        user.recCode = recCode;
        state.users.put(phone, user);
        save();
        return user;
    }

    public synchronized void setPassword(User user, String password) {
        user.password = password;
        save();
    }

    /** Opens a session for the user; the phone's earlier sessions become "replaced". */
    public synchronized String logIn(User user) {
        for (Session session : state.sessions.values()) {
            if (session.phone.equals(user.phone)) {
                session.replaced = true;
            }
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        Session session = new Session();
        session.phone = user.phone;
        state.sessions.put(token, session);
        save();
        return token;
    }

    public synchronized Session session(String token) {
        return token == null ? null : state.sessions.get(token);
    }

    public synchronized void logOut(String token) {
        state.sessions.remove(token);
        save();
    }

    /**
     * Makes and keeps a new code for the phone and prints it (the SMS gateway is outside), or
     * returns null when the phone had its day's codes.
     */
    public synchronized String sendCode(String phone) {
        long now = clock.getAsLong();
        long day = TimeUnit.MILLISECONDS.toDays(now);
        Sms sms = state.sms.get(phone);
        if (sms == null) {
            sms = new Sms();
            state.sms.put(phone, sms);
        }
        if (sms.day != day) {
            sms.day = day;
            sms.sentThatDay = 0;
        }
        if (sms.sentThatDay >= CODES_PER_DAY) {
            return null;
        }
        sms.sentThatDay++;
        sms.code = String.format("%04d", random.nextInt(10000));
        sms.sentAt = now;
        sms.used = false;
        save();
        System.out.println("[stub-server] SMS to " + phone + ": code " + sms.code);
        return sms.code;
    }

    /** The last code sent to the phone, still usable or not (the log shows the same). */
    public synchronized String lastCode(String phone) {
        Sms sms = state.sms.get(phone);
        return sms == null ? null : sms.code;
    }

    /** True when the code is the phone's last one and still fresh; it is then used up. */
    public synchronized boolean useCode(String phone, String code) {
        Sms sms = phone == null ? null : state.sms.get(phone);
        if (sms == null || sms.used || !sms.code.equals(code)
                || clock.getAsLong() - sms.sentAt > CODE_LIFETIME) {
            return false;
        }
        sms.used = true;
        save();
        return true;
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
}
