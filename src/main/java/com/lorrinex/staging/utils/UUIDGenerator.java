/*
 * Each call returns a new UUID.randomUUID() value, written as lowercase hex in 8-4-4-4-12 groups.
 */
package com.lorrinex.staging.utils;

import java.util.UUID;

/**
 * Random (version 4) UUIDs in their usual 36-character text form.
 */
public class UUIDGenerator {

    public static String getUUID() {
        return UUID.randomUUID().toString();
    }
}
