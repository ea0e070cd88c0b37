/*
 * Reads the package's signatures from PackageManager with GET_SIGNATURES and hashes each
 * certificate's bytes with SHA-256. The hex text is compared with RELEASE_CERT_SHA256, ignoring
 * case, and one match is enough. Any exception on the way is printed, and the answer is then
 * false.
 */
package com.lorrinex.staging.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import java.security.MessageDigest;

/**
 * Checks that the installed package is signed with the release certificate.
 */
public class SignatureUtil {

    /**
     * Hex SHA-256 of the release signing certificate. The project does not hold it: until it is
     * filled in, no signature passes.
     */
    private static final String RELEASE_CERT_SHA256 = "";

    public static boolean isValid(Context context) {
        if (TextUtils.isEmpty(RELEASE_CERT_SHA256)) {
            return false;
        }
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null) {
                return false;
            }
            for (Signature signature : info.signatures) {
                if (RELEASE_CERT_SHA256.equalsIgnoreCase(sha256Hex(signature.toByteArray()))) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static String sha256Hex(byte[] data) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(data);
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // %02x gives two lowercase hex digits per byte, a negative byte taken as unsigned. So
            // 0x0a gives "0a" and -1 gives "ff", and the whole digest is 64 characters.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
