package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What the second earlier set of screens (staging/activity, login, money; see {@link V2Gateway})
 * keeps on the server beside the shared {@link Store} (users, passwords, sessions, SMS codes):
 * per phone the steps of the application, the bank card and the orders. Kept in memory and
 * written to gatewayserver-state.json in the data folder after every change. Callers hold the
 * store's lock, as the gateway's actions do.
 */
final class V2State {

    /** One user's records, by phone. */
    static final class Profile {
        /** The fields each step saved, under the names the screens read them by. */
        Map<String, String> fields = new LinkedHashMap<>();
        /** The instalment order of a course (order/insloanOrder). */
        Order order;
        /** The cash credit applied for (weChatLoan/inserVirtualOrder). */
        Apply apply;
        /** The cash loan drawn on that credit (weChatLoan/inserTrueOrder). */
        Order loan;

        String get(String name) {
            String value = fields.get(name);
            return value != null ? value : name.endsWith("Status") ? NOT_DONE : "";
        }
    }

    static final class Order {
        String id;
        String prodCode;
        String prodName;
        String orgName;
        String lessonPlace;
        String money;
        String nper;
        String date;
        List<Period> plan = new ArrayList<>();
    }

    static final class Apply {
        String amount;
        String reason;
        String date;
        /** The credit granted: the amount applied for (the review is not done by people here). */
        String freeMon;
    }

    static final class Period {
        String period;
        String retAmt;
        String retAmtDate;
        String realAmt = "0.00";
        /** 1 not yet repaid. */
        String status = "1";
    }

    /** A step not yet filled in (the screens edit it); {@link #DONE} when saved. */
    static final String NOT_DONE = "1";
    static final String DONE = "2";

    private static final class Saved {
        Map<String, Profile> profiles = new LinkedHashMap<>();
        /** Phones whose last SMS code was checked and not yet used for registering or a new password. */
        Set<String> verified = new LinkedHashSet<>();
    }

    private final Gson gson = new GsonBuilder().setPrettyPrinting().create();
    private final File file;
    private final Saved saved;

    V2State(File dataDir) throws IOException {
        file = new File(dataDir, "gatewayserver-state.json");
        saved = file.isFile()
                ? gson.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), Saved.class)
                : new Saved();
    }

    Profile profile(String phone) {
        Profile profile = saved.profiles.get(phone);
        if (profile == null) {
            profile = new Profile();
            saved.profiles.put(phone, profile);
        }
        return profile;
    }

    /** The phone whose profile holds this ID number, or null. */
    String idOwner(String idNum) {
        for (Map.Entry<String, Profile> entry : saved.profiles.entrySet()) {
            if (idNum.equalsIgnoreCase(entry.getValue().get("idNum"))) {
                return entry.getKey();
            }
        }
        return null;
    }

    void verified(String phone) {
        saved.verified.add(phone);
        save();
    }

    /** True once after the phone's SMS code was checked. */
    boolean useVerified(String phone) {
        boolean was = phone != null && saved.verified.remove(phone);
        save();
        return was;
    }

    void save() {
        try {
            File tmp = new File(file.getPath() + ".tmp");
            Files.write(tmp.toPath(), gson.toJson(saved).getBytes(StandardCharsets.UTF_8));
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
    }
}
