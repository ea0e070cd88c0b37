/*
 * encode writes the text's UTF-8 bytes as Base64 with NO_WRAP, so the result has no line break,
 * and decode reverses it. A line that is not valid Base64 makes Base64.decode throw
 * IllegalArgumentException.
 */
package com.lorrinex.staging.util;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Line codec for files the app writes itself: encode turns text into one Base64 line of its UTF-8
 * bytes, so it holds no line break, and decode turns such a line back into the text.
 */
public class StringCodec {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String line) {
        return new String(Base64.decode(line, Base64.NO_WRAP), UTF_8);
    }
}
