/*
 * Checked exception that carries only a message; callers must catch or declare it.
 */
package com.lorrinex.staging.exception.order;

/**
 * An order whose status code the order screens cannot map.
 */
public class UNKnownOrderStatusException extends Exception {

    public UNKnownOrderStatusException(String message) {
        super(message);
    }
}
