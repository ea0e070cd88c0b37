/*
 * Pure string helpers with no state. Every masking overload ends in mask(text, head, tail), which
 * BindingAdapters also calls with its own head and tail lengths for cards and phones.
 */
package com.lorrinex.staging.util;

/**
 * Display forms of ID and card numbers. mask keeps the first and last four characters of an ID
 * number and stars the rest; format splits a card number into groups of four.
 */
public class IdNumberMasker {

    public static String mask(String idNumber) {
        return mask(idNumber, 4, 4);
    }

    public static String maskIdNumber(String idNumber) {
        return mask(idNumber);
    }

    /**
     * "6222020000000000" becomes "6222 0200 0000 0000". Spaces already in the text are dropped
     * first; null gives "".
     */
    public static String format(String cardNumber) {
        if (cardNumber == null) {
            return "";
        }
        String digits = cardNumber.replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A space goes before index 4, 8, 12 and so on. Only spaces are removed first, so
            // dashes or letters stay and are grouped like digits.
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        return sb.toString();
    }

    /**
     * Stars every character but the first head and the last tail ones. Text too short to hide
     * anything is returned as it is, null as "".
     */
    static String mask(String text, int head, int tail) {
        if (text == null) {
            return "";
        }
        // With head 4 and tail 4, an 8-character text comes back unchanged and a 9-character one
        // gets a single star.
        if (text.length() <= head + tail) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text.substring(0, head));
        for (int i = head; i < text.length() - tail; i++) {
            sb.append('*');
        }
        return sb.append(text.substring(text.length() - tail)).toString();
    }
}
