package stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The gateway's side of the app's request encoding (com.lorrinex.staging.util.EncryptUtil): AES
 * (ECB, PKCS5 padding) under the app's fixed key, carried as Base64 text. Also reads the Base64
 * pictures the app uploads.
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

    /** The ID number of saveRegiUserBase: encoded by the app, or plain when it does not decode. */
    public static String decryptOrPlain(String text) {
        try {
            return text == null ? null : decrypt(text);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    /**
     * Base64 picture data with line breaks, possibly several encodings one after the other (the
     * confirmation upload encodes its picture in 4096-byte pieces, each with its own padding).
     */
    public static byte[] decodeBase64(String text) {
        String data = text.replaceAll("\\s", "");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int start = 0;
        for (int i = 0; i < data.length(); i++) {
            if (data.charAt(i) == '=' && (i + 1 == data.length() || data.charAt(i + 1) != '=')) {
                byte[] piece = Base64.getDecoder().decode(data.substring(start, i + 1));
                out.write(piece, 0, piece.length);
                start = i + 1;
            }
        }
        byte[] rest = Base64.getDecoder().decode(data.substring(start));
        out.write(rest, 0, rest.length);
        return out.toByteArray();
    }
}
