/*
 * Wraps javax.crypto AES with a Cipher built fresh on every call, so no cipher state is shared
 * between calls or threads. Both directions use UTF-8 for the text. Any failure, such as input
 * that is not valid Base64 or a ciphertext whose padding does not check out, is rethrown as an
 * unchecked IllegalStateException.
 */
package com.lorrinex.staging.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's request encoding: AES (ECB, PKCS5 padding) under the app's fixed key, written as Base64
 * without line breaks. The gateway decodes bodies and the idNum field with the same key.
 */
public class EncryptUtil {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private static final String KEY = "lorrinex-staging";

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(KEY.getBytes("UTF-8"), "AES"));
        return cipher;
    }

    public static String encrypt(String text) {
        try {
            byte[] bytes = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes("UTF-8"));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String text) {
        try {
            byte[] bytes = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.DEFAULT));
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
