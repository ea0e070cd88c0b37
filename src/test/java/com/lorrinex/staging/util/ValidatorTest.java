/*
 * Checks the static rules in Validator and NameValidator; several differently named methods are
 * held to the same rule, so each rule is probed through all of its names.
 */
package com.lorrinex.staging.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The account and SMS-code rules of the login, register and password screens, and the real-name,
 * ID-number and card-number rules of the identity, contacts and bank-card screens.
 */
public class ValidatorTest {

    @Test
    public void phoneIsElevenDigitsStartingWithOneThenThreeToNine() {
        assertTrue(Validator.isPhoneNumber("13800000001"));
        assertTrue(Validator.isValid("19912345678"));
        // The second digit 2 is outside three to nine; the next two cases fail on length, ten and
        // twelve digits.
        assertFalse(Validator.isPhoneNumber("12800000001"));
        assertFalse(Validator.isPhoneNumber("1380000000"));
        assertFalse(Validator.isAccountValid("138000000012"));
        // null is rejected rather than raising an exception.
        assertFalse(Validator.isValidPhone(null));
    }

    @Test
    public void verifyCodeIsFourDigitsAsTheServerSends() {
        // A leading zero must survive, so the code is judged as a string of digits, not as a
        // number.
        assertTrue(Validator.isVerifyCode("0427"));
        assertTrue(Validator.isValidVerifyCode("9999"));
        assertFalse(Validator.isCodeValid("123"));
        assertFalse(Validator.isValidCode("12345"));
        assertFalse(Validator.isVerifyCode("12a4"));
    }

    @Test
    public void realNameIsTwoOrMoreChineseCharactersWithOptionalMiddleDot() {
        assertTrue(NameValidator.isChineseName("张三"));
        assertTrue(NameValidator.isValidName("买买提·艾力"));
        assertFalse(NameValidator.isValid("张"));
        assertFalse(NameValidator.isChineseName("Zhang San"));
        assertFalse(NameValidator.isChineseName("张三1"));
        // The middle dot may only sit between characters; a leading one fails.
        assertFalse(NameValidator.isChineseName("·张三"));
    }

    @Test
    public void idNumberNeedsItsCheckCharacter() {
        assertTrue(NameValidator.isValidIdCard("11010519491231002X"));
        // The check character is accepted in lower case too.
        assertTrue(NameValidator.isValidIdCard("11010519491231002x"));
        // The same first seventeen characters with a different last one no longer match the check
        // character.
        assertFalse(NameValidator.isValidIdCard("110105194912310021"));
        assertFalse(NameValidator.isValidIdCard("11010519491231002"));
    }

    @Test
    public void cardNumberIsSixteenToNineteenDigits() {
        assertTrue(NameValidator.isValidCardNumber("6222020000000000"));
        assertTrue(NameValidator.isValidCardNumber("6222020000000000123"));
        assertFalse(NameValidator.isValidCardNumber("622202000000000"));
        // The grouped display form that IdNumberMasker.format produces is refused, so spaces must
        // be stripped before checking.
        assertFalse(NameValidator.isValidCardNumber("6222 0200 0000 0000"));
    }
}
