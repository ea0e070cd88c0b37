/*
 * Two compiled patterns, checked with matches() so the whole text must fit: a leading "+86", a
 * space or a dash makes a phone number fail. The many names that take an account, phone or code
 * are aliases of isPhoneNumber and isVerifyCode, so changing a pattern changes all of them.
 */
package com.lorrinex.staging.util;

import java.util.regex.Pattern;

/**
 * Checks for what the account screens take in: a mainland mobile number (11 digits starting with
 * 1 and then 3 to 9) and the SMS verification code, which is 4 digits. A null input is never
 * valid.
 */
public class Validator {

    /**
     * "13912345678" passes; "12912345678" fails on its second digit, and a 10-digit text fails on
     * length.
     */
    private static final Pattern PHONE_NUMBER = Pattern.compile("1[3-9]\\d{9}");
    private static final Pattern VERIFY_CODE = Pattern.compile("\\d{4}");

    public static boolean isPhoneNumber(String text) {
        return text != null && PHONE_NUMBER.matcher(text).matches();
    }

    public static boolean isVerifyCode(String text) {
        return text != null && VERIFY_CODE.matcher(text).matches();
    }

    /**
     * The login account is the phone number.
     */
    public static boolean isValid(String account) {
        return isPhoneNumber(account);
    }

    public static boolean isAccountValid(String account) {
        return isPhoneNumber(account);
    }

    public static boolean isValidPhone(String phone) {
        return isPhoneNumber(phone);
    }

    public static boolean isCodeValid(String code) {
        return isVerifyCode(code);
    }

    public static boolean isValidCode(String code) {
        return isVerifyCode(code);
    }

    public static boolean isValidVerifyCode(String code) {
        return isVerifyCode(code);
    }
}
