package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The gateway's side of the app's request encoding (com.lorrinex.staging.util.EncryptUtil): AES
 * (ECB, PKCS5 padding) under the app's fixed key, carried as Base64 text.
 */
public final class Codec {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
    private static final byte[] KEY = "lorrinex-staging".getBytes(StandardCharsets.UTF_8);

    private Codec() {
    }

    public static String decrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(text.trim()));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("body is neither JSON nor the app's encoding", e);
        }
    }
}
