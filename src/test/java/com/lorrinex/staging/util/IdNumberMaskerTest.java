/*
 * Checks the two display helpers: mask hides everything except the first and last four characters,
 * and format regroups a card number into space-separated blocks of four; both turn null into an
 * empty string.
 */
package com.lorrinex.staging.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** How ID and card numbers are shown: masked ID numbers, card numbers in groups of four. */
public class IdNumberMaskerTest {

    @Test
    public void idNumberKeepsFirstAndLastFour() {
        assertEquals("1101**********002X", IdNumberMasker.mask("11010519491231002X"));
        assertEquals("1101**********002X", IdNumberMasker.maskIdNumber("11010519491231002X"));
        // With eight characters the two kept ends meet, so nothing is masked.
        assertEquals("12345678", IdNumberMasker.mask("12345678"));
        assertEquals("", IdNumberMasker.mask(null));
    }

    @Test
    public void cardNumberIsGroupedByFour() {
        assertEquals("6222 0200 0000 0000", IdNumberMasker.format("6222020000000000"));
        // Existing spaces are dropped before regrouping, so the 19 digits end in a group of three.
        assertEquals("6222 0200 0000 0000 123", IdNumberMasker.format("6222 0200 0000 0000123"));
        assertEquals("", IdNumberMasker.format(null));
    }
}
