/*
 * Decrypts byte buffers with javax.crypto, using the cipher type, the Base64 key and the Base64 IV
 * carried in an EncryptInfo. The EncryptInfo overload maps the type id to a CryptoType and returns
 * the input unchanged for NONE. Otherwise it decodes the key and IV and delegates to the core byte
 * overload, which builds a new Cipher on each call. The Charset overloads wrap the byte results in
 * Strings and add no other logic.
 */
package com.vallenix.zebra.live.util;

import android.util.Base64;
import android.util.Log;

import com.vallenix.zebra.live.common.data.episode.CryptoType;
import com.vallenix.zebra.live.common.data.episode.EncryptInfo;

import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DecryptReplayChunkUtils {

    public static byte[] decrypt(byte[] buffer, EncryptInfo encryptInfo) throws InvalidKeyException, BadPaddingException, IllegalBlockSizeException, InvalidAlgorithmParameterException {
        CryptoType cryptoType = CryptoType.findById(encryptInfo.getEncryptType());
        // The NONE case ends here, so this path never reaches the core overload's NONE exception.
        if (cryptoType == CryptoType.NONE) {
            return buffer;
        }

        SecretKey secretKey = decodeSecretKey(encryptInfo.getEncryptKey(), cryptoType);
        // The IV is decoded for every non-NONE type, including ECB, where the core overload does
        // not pass it to the cipher.
        byte[] ivBytes = Base64.decode(encryptInfo.getIv(), Base64.NO_WRAP);
        return decrypt(buffer, secretKey, cryptoType, ivBytes);
    }

    public static String decrypt(byte[] buffer, EncryptInfo encryptInfo, Charset charset) throws IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException, InvalidKeyException {
        return new String(decrypt(buffer, encryptInfo), charset);
    }

    public static String decrypt(byte[] buffer, SecretKey secretKey, CryptoType cryptoType,
                                 byte[] iv, Charset charset) throws IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException, InvalidKeyException {
        return new String(decrypt(buffer, secretKey, cryptoType, iv), charset);
    }

    public static byte[] decrypt(byte[] buffer, SecretKey secretKey, CryptoType cryptoType,
                                 byte[] iv) throws InvalidKeyException, BadPaddingException,
            IllegalBlockSizeException, InvalidAlgorithmParameterException {
        // A caller that passes NONE directly gets an unchecked exception, not the pass-through
        // behaviour of the EncryptInfo overload.
        if (cryptoType == CryptoType.NONE) {
            throw new UnsupportedOperationException(
                    "current securityMode don't support decryption");
        }

        Cipher cipher = getCipherInstance(cryptoType);
        // ECB takes no IV, so the cipher is initialised with the key alone. Every other type is
        // initialised with the IV as well.
        if (cryptoType == CryptoType.AES_ECB_PKCS5Padding) {
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return cipher.doFinal(buffer);
        } else {
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));
            return cipher.doFinal(buffer);
        }
    }

    /**
     * The key bytes come from NO_WRAP Base64, and the key's algorithm name comes from
     * CryptoType.getAlgorithm, so the key is tied to the same type as the cipher.
     */
    public static SecretKey decodeSecretKey(String encryptKey, CryptoType cryptoType) {
        byte[] encodedKey = Base64.decode(encryptKey, Base64.NO_WRAP);
        return new SecretKeySpec(encodedKey, CryptoType.getAlgorithm(cryptoType));
    }

    private static Cipher getCipherInstance(CryptoType cryptoType) {
        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance(cryptoType.getCipherParam());
        } catch (Exception e) {
            Log.e("Security", "create cipher failed");
            // Any lookup failure, such as an unknown transformation string, is logged and rethrown
            // unchecked, so the public methods do not declare it.
            throw new IllegalStateException("create cipher failed", e);
        }
        return cipher;
    }
}
