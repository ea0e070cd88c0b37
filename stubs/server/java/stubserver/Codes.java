package stubserver;

/** The respCode values the app checks (net/ResponseCode, utils/ConstantString). */
final class Codes {
    static final String SUCCESS = "000";
    static final String ERROR = "001";
    static final String PARAM_MISSING = "002";
    static final String OTHER_LOGIN = "009";
    static final String LOGIN_INVALID = "S09";
    static final String REGISTERED = "041";
    static final String USER_EXISTS = "043";
    static final String BLACKLISTED = "044";
    static final String LOGGED_IN = "045";
    static final String USER_NOT_FOUND = "047";
    static final String WRONG_PASSWORD = "048";
    static final String PASSWORD_RECOVERED = "050";
    static final String PASSWORD_CHANGED = "051";
    static final String PASSWORD_CHANGE_FAILED = "052";
    static final String ID_REFUSED = "064";
    static final String ID_SAVED = "066";
    static final String BASIC_INFO_SAVED = "074";
    static final String CARD_SAVED = "076";
    static final String SMS_SENT = "081";
    static final String SMS_CODE_VERIFIED = "083";
    static final String SMS_CODE_WRONG = "084";
    static final String SMS_LIMIT = "085";
    static final String LOGIN_PASSWORD_SET = "612";
    /** lendCheck / lendCash: the credit must be (re)assessed first. */
    static final String RECOUNT = "444";
    static final String CARD_NOT_SIGNED = "801";
    static final String CARD_SIGNED = "802";
    /** loanCheckInstall: no order without more information (errMsg, extraAction). */
    static final String CANT_ORDER = "997";
    static final String UPDATE_NEEDED = "998";
    static final String UP_TO_DATE = "999";

    private Codes() {
    }
}
