/*
 * MD5 helpers over the UTF-8 bytes of a string that share one MessageDigest per thread: md5
 * returns lowercase hex and hashToLong folds the first eight digest bytes into a long.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class Md5Util {
    /**
     * MessageDigest is not thread-safe, so each thread lazily gets its own instance on its first
     * get.
     */
    public static final ThreadLocal digestHolder = new ThreadLocal() {
        @Override
        public final Object initialValue() {
            MessageDigest messageDigest;
            synchronized (this) {
                try {
                    messageDigest = MessageDigest.getInstance("MD5");
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
            }
            return messageDigest;
        }
    };

    /** The first 8 bytes of the text's MD5 (UTF-8) as a big-endian long; 0 when it cannot be made. */
    public static long hashToLong(String str) {
        try {
            MessageDigest messageDigest = (MessageDigest) digestHolder.get();
            byte[] digest = messageDigest.digest(str.getBytes("UTF-8"));
            long value = 0;
            for (int i = 0; i < 8; i++) {
                // The mask stops sign extension: bytes 01 02 03 04 05 06 07 08 give
                // 0x0102030405060708, and a first byte of 0x80 or more makes the result negative.
                value = (value << 8) | (digest[i] & 0xffL);
            }
            return value;
        } catch (UnsupportedEncodingException e) {
            return 0L;
        }
    }

    public static String md5(String str) {
        try {
            byte[] bytes = str.getBytes("UTF-8");
            int length = bytes.length;
            MessageDigest messageDigest = (MessageDigest) digestHolder.get();
            messageDigest.update(bytes, 0, length);
            // digest() also resets the per-thread instance, so the next call on this thread starts
            // fresh.
            byte[] digest = messageDigest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes two hex digits, 0x0a as 0a and -1 as ff, so the 16-byte digest
                // always yields 32 characters.
                sb.append(String.format("%02x", Byte.valueOf(b)));
            }
            return sb.toString();
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
