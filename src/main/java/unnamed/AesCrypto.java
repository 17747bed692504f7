/*
 * Decrypts Base64 text with AES in CBC mode with PKCS5 padding. One shared Cipher is created when
 * the class initializes. decrypt decodes the input, takes its key from createKey, builds the IV
 * from a fixed string and returns the plaintext as UTF-8. Any failure prints the stack trace and
 * yields an empty string instead of throwing.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.text.Charsets;

public final class AesCrypto {
    /**
     * The single instance is re-initialized by every decrypt call, so no key or IV carries over
     * between calls.
     */
    public static final Cipher cipher;

    @NotNull
    public static String decrypt(@Nullable String input) {
        String result2;
        try {
            byte[] bytes = Base64.decode(input, Base64.DEFAULT);
            SecretKeySpec secretKeySpec = createKey();
            // CBC needs an IV of exactly 16 bytes; this string has 16 single-byte characters.
            byte[] bytes2 = "00FPQGn60K4XUa36".getBytes(Charset.forName("utf-8"));
            IvParameterSpec ivParameterSpec = new IvParameterSpec(bytes2);
            Cipher cipher2 = cipher;
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher2.init(2, secretKeySpec, ivParameterSpec);
            final byte[] bytes3 = cipher2.doFinal(bytes);
            result2 = new String(bytes3, Charsets.UTF_8);
        }
        catch (Exception e2) {
            e2.printStackTrace();
            // Bad Base64, a wrong key or IV, or broken padding all end here, so callers cannot
            // tell a failure from a genuinely empty plaintext.
            result2 = "";
        }
        return result2;
    }

    /**
     * A SHA-256 digest is always 32 bytes, so the result is a 256-bit AES key, and the same key is
     * derived on every call.
     */
    public static SecretKeySpec createKey() throws NoSuchAlgorithmException {
        final MessageDigest instance = MessageDigest.getInstance("SHA-256");
        final byte[] bytes = "IvD47Ut6AI18fYEjbu68UM8kk9gtc31d".getBytes(Charset.forName("utf-8"));
        final byte[] digest = instance.digest(bytes);
        return new SecretKeySpec(digest, "AES");
    }

    static {
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            "0123456789ABCDEF".toCharArray();
        }
        catch (Throwable t) {
            // A checked exception such as NoSuchAlgorithmException escapes the static block this
            // way; the JVM then wraps it in ExceptionInInitializerError and the class cannot be
            // used.
            throw sneakyRethrow(t);
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
