/*
 * Input checks that tolerate null, each either a whole-text regex match through the private
 * matches helper or a call into Validator or NameValidator, plus getTime for the request time. The
 * patterns are compiled once into static fields and every check is stateless, so the methods can
 * be called from any thread.
 */
package com.lorrinex.staging.utils;

import com.lorrinex.staging.util.NameValidator;
import com.lorrinex.staging.util.Validator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Input checks of the older screens, and the request time they sign with. Phone, verification
 * code, Chinese name, ID and card numbers follow the same rules as the main screens
 * (Validator, NameValidator). A null input is never valid.
 */
public class DetectionUtil {

    private static final Pattern CHINESE_WORDS = Pattern.compile("[\\u4e00-\\u9fa5]{2,}");
    private static final Pattern ID_CHARS = Pattern.compile("[\\dXx]+");
    private static final Pattern DIGITS_OR_LETTERS_6_11 = Pattern.compile("[0-9A-Za-z]{6,11}");
    private static final Pattern ADDRESS = Pattern.compile("[\\u4e00-\\u9fa5A-Za-z0-9#()（）\\-\\s]*");
    private static final Pattern AREA_NUMBER = Pattern.compile("\\d{3,5}");
    private static final Pattern NUMBER = Pattern.compile("\\d+");
    private static final Pattern QQ = Pattern.compile("[1-9]\\d{4,10}");
    private static final Pattern WE_CHAT = Pattern.compile("[A-Za-z][-_A-Za-z0-9]{5,19}");
    private static final Pattern EMAIL = Pattern.compile("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");

    /**
     * Now, in the "yyyy-MM-dd HH:mm:ss" form the requests carry as reqTime.
     */
    public static String getTime() {
        // A new SimpleDateFormat is made on every call because that class is not meant to be
        // shared between threads. The time is in the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    public static boolean isMobileNO(String text) {
        return Validator.isPhoneNumber(text);
    }

    public static boolean isVerification(String text) {
        return Validator.isVerifyCode(text);
    }

    /**
     * Names of people, schools, work units: two or more Chinese characters and nothing else.
     */
    public static boolean isName(String text) {
        // Unlike isNameChina, no middle dot is allowed, so a joined minority name fails here.
        return matches(CHINESE_WORDS, text);
    }

    public static boolean isNameChina(String text) {
        return NameValidator.isChineseName(text);
    }

    /**
     * Only the characters an ID number is made of.
     */
    public static boolean isIDCheck(String text) {
        // Any length is accepted, from one character up; the layout and check digit are left to
        // isCorrectID.
        return matches(ID_CHARS, text);
    }

    public static boolean isCorrectID(String text) {
        return NameValidator.isValidIdCard(text);
    }

    public static boolean isBankCard(String text) {
        return NameValidator.isValidCardNumber(text);
    }

    /**
     * 6 to 11 digits or letters.
     */
    public static boolean isPassword(String text) {
        return matches(DIGITS_OR_LETTERS_6_11, text);
    }

    /**
     * 6 to 11 digits or letters, as a password.
     */
    public static boolean isrecommendCode(String text) {
        return matches(DIGITS_OR_LETTERS_6_11, text);
    }

    /**
     * Chinese, letters, digits, spaces and # - ( ); any other character is illegal.
     */
    public static boolean isAddress(String text) {
        // The star lets an empty text pass. \s admits tabs and line breaks, and full-width
        // parentheses are accepted alongside ASCII ones.
        return matches(ADDRESS, text);
    }

    /**
     * A telephone area code, 3 to 5 digits.
     */
    public static boolean isAreaNumber(String text) {
        return matches(AREA_NUMBER, text);
    }

    /**
     * Any number of ASCII digits with no length cap, so a match may still be too long for
     * Integer.valueOf; NameValidator.isInteger bounds the length.
     */
    public static boolean isNumber(String text) {
        return matches(NUMBER, text);
    }

    public static boolean isQQ(String text) {
        // 5 to 11 digits with no leading zero: "10001" passes, while "01234" and "1234" fail.
        return matches(QQ, text);
    }

    /**
     * 6 to 20 characters starting with a letter, then letters, digits, - and _.
     */
    public static boolean isWeChat(String text) {
        return matches(WE_CHAT, text);
    }

    public static boolean checkEmail(String text) {
        return matches(EMAIL, text);
    }

    private static boolean matches(Pattern pattern, String text) {
        return text != null && pattern.matcher(text).matches();
    }
}
