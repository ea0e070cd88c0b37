/*
 * Small helpers for comparing text that tolerate null: areEqual defers to TextUtils.equals, and
 * contains makes a linear scan over a varargs list, stopping at the first match.
 */
package com.lorrinex.staging.util;

import android.text.TextUtils;

public class ArrayUtil {

    /**
     * Null-safe text comparison: two nulls are equal, null and "" are not.
     */
    public static boolean areEqual(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    /**
     * True when value equals one of the candidates. A null value matches nothing.
     */
    public static boolean contains(String value, String... candidates) {
        if (value == null || candidates == null) {
            return false;
        }
        for (String candidate : candidates) {
            // A null entry among the candidates gives false from equals, so it is skipped without
            // an error.
            if (value.equals(candidate)) {
                return true;
            }
        }
        return false;
    }
}
