/*
 * Hashes text to an MD5 hex string for request signatures; sign just delegates to md5, so both
 * return the same 32 characters for one input.
 */
package app.crypto.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Request signatures: MD5 of the text as lower-case hex (the server compares case-insensitively). */
public final class CryptoUtils {
    private CryptoUtils() {
    }

    public static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // %02x pads each byte, so each of the 16 bytes gives two digits: 0x0a gives "0a",
                // not "a".
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String sign(String text) {
        return md5(text);
    }
}
