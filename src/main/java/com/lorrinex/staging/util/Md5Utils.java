/*
 * Computes the MD5 of the string's bytes in the default charset as 32 lowercase hex digits, or an
 * empty string if MD5 is unavailable.
 */
package com.lorrinex.staging.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
	public static String md5(String string) {
		String hash = "";
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(string.getBytes());
			byte[] bytes = digest.digest();
			StringBuffer hex = new StringBuffer("");
			int b = 0;
			for (int i = 0; i < bytes.length; i++) {
				b = bytes[i];
				// Bytes are signed, so -1 becomes 255 and is written "ff".
				if (b < 0) {
					b += 256;
				}
				// Single digits are padded, so 10 is written "0a".
				if (b < 16) {
					hex.append("0");
				}
				hex.append(Integer.toHexString(b));
			}
			hash = hex.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		return hash;
	}
}
