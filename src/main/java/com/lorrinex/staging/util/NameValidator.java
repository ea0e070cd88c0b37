/*
 * Pattern checks run with matches(), so the whole text must fit, plus an arithmetic check digit
 * for ID numbers. The patterns are compiled once into static fields and shared. isValidPhone
 * defers to Validator, so the phone rule is kept in one place.
 */
package com.lorrinex.staging.util;

import java.util.regex.Pattern;

/**
 * Checks for personal data typed by the user. A real name is at least two Chinese characters,
 * parts of a minority name may be joined by a middle dot. An ID number is the 18-character
 * resident ID whose last character is the ISO 7064 check digit. A null input is never valid.
 */
public class NameValidator {

    private static final Pattern CHINESE_NAME = Pattern.compile("[\\u4e00-\\u9fa5]+([·•][\\u4e00-\\u9fa5]+)*");
    private static final Pattern INTEGER = Pattern.compile("\\d+");
    private static final Pattern CARD_NUMBER = Pattern.compile("\\d{16,19}");
    private static final Pattern ID_NUMBER = Pattern.compile("\\d{17}[\\dXx]");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    public static boolean isChineseName(String name) {
        // The length test counts the dot too, so one character alone fails while two characters
        // joined by a dot pass. The pattern needs a Chinese character at both ends, so a leading
        // or trailing dot fails.
        return name != null && name.length() >= 2 && CHINESE_NAME.matcher(name).matches();
    }

    public static boolean isValidName(String name) {
        return isChineseName(name);
    }

    public static boolean isValid(String name) {
        return isChineseName(name);
    }

    /**
     * Only digits, so Integer.valueOf accepts the text as long as it fits.
     */
    public static boolean isInteger(String text) {
        // Nine digits at most, so the largest accepted value, 999999999, stays below
        // Integer.MAX_VALUE. Longer texts are refused even when they would still fit, and leading
        // zeros are allowed.
        return text != null && text.length() <= 9 && INTEGER.matcher(text).matches();
    }

    /**
     * A bank card number is 16 to 19 digits.
     */
    public static boolean isValidCardNumber(String cardNumber) {
        return cardNumber != null && CARD_NUMBER.matcher(cardNumber).matches();
    }

    public static boolean isValidIdCard(String idNumber) {
        if (idNumber == null || !ID_NUMBER.matcher(idNumber).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < ID_WEIGHTS.length; i++) {
            // The pattern has already made the first 17 characters ASCII digits, so each term is 0
            // to 9 times its weight. The weights add up to 100, so the sum is at most 900.
            sum += (idNumber.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // The remainder picks the expected character: 0 gives '1' and 2 gives 'X'. Upper-casing
        // the last character lets a lower-case x pass as well.
        return ID_CHECK_CODES.charAt(sum % 11) == Character.toUpperCase(idNumber.charAt(17));
    }

    public static boolean isValidPhone(String phone) {
        return Validator.isPhoneNumber(phone);
    }
}
