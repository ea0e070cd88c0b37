/*
 * Reports whether every argument is non-null; with no arguments the result is true.
 */
package com.lorrinex.staging.util;

public class NullCheckUtils {
    public static boolean allNotNull(Object... objects) {
        for (int i = 0; i < objects.length; i++) {
            if (objects[i] == null) {
                return false;
            }
        }
        return true;
    }
}
