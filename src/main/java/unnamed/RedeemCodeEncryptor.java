package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Encrypts the fields the app sends in secret (redeem codes, phone numbers, SMS codes) with the API
 * server's RSA public key; the result is Base64. The key is the one of the local server replacement
 * (stubs/com/zebra/localserver), which holds the private key.
 */
public final class RedeemCodeEncryptor {
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDNmtJ1PBpNVhUbl8dKzZl/YFB/3ddg5bj5qFyNcQzaWlk+E+tGC64PwIrj9WLzVw+0/059GFhJ5Q1UmHRM3e8wRXmIyQTH0Wy2mcUepD9GdIplWw/RPVNtYyPX++GdVC1oQHBGqeRVEs9pP23astisoFQmHb/Nov3u7f2fqbW6cwIDAQAB";

    private RedeemCodeEncryptor() {
    }

    public static String encrypt(String text) throws GeneralSecurityException {
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.NO_WRAP)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    /** The field encrypted, or null when encrypting fails; the failure goes to onError first. */
    public static String parseOrReport(String text, kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> onError) {
        try {
            return encrypt(text);
        } catch (Throwable t) {
            onError.invoke(t);
            return null;
        }
    }

    /** The same field encryption, under the name the login's fields use. */
    public static String decrypt(String text) throws GeneralSecurityException {
        return encrypt(text);
    }
}
