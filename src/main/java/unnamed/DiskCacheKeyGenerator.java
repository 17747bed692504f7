/*
 * Turns a cache key source into a hex SHA-256 string. A lookup first checks an LRU cache keyed by
 * the source. On a miss, a pooled Digester is borrowed, the source writes its bytes into the
 * digester's MessageDigest, and the digest is hex-encoded into a shared char buffer. The cache and
 * the buffer each have their own lock, and neither is held while hashing.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class DiskCacheKeyGenerator {
    public final ObjectPoolFactory.ObjectPool digestPool;
    public final LruSizeCache<CacheKeySource, String> cache = new LruSizeCache<>(1000L);

    public DiskCacheKeyGenerator() {
        this.digestPool = ObjectPoolFactory.threadSafe(10, new DigesterFactory());
    }

    public final String getDiskCacheKey(CacheKeySource source) {
        ObjectPoolFactory.ObjectPool objectPool;
        Object cached;
        String hex;
        synchronized (this.cache) {
            cached = this.cache.get(source);
        }
        String key = (String) cached;
        if (key == null) {
            Digester digester = (Digester) this.digestPool.acquire();
            try {
                source.updateDiskCacheKey(digester.digest);
                // digest() also resets the MessageDigest, so the Digester goes back to the pool
                // ready for the next source.
                byte[] digest = digester.digest.digest();
                char[] cArr = HexUtil.SHA_256_CHARS;
                // Hex-encode the digest into the shared buffer
                synchronized (cArr) {
                    for (int i = 0; i < digest.length; i++) {
                        byte b = digest[i];
                        // Each byte gives two chars. Byte -89 is 167 unsigned, so it indexes 167
                        // >>> 4 = 10 and then -89 & 15 = 7; masking with 255 keeps the shift from
                        // dragging in sign bits.
                        int unsignedByte = b & 255;
                        int charIndex = i * 2;
                        char[] cArr2 = HexUtil.HEX_CHAR_ARRAY;
                        cArr[charIndex] = cArr2[unsignedByte >>> 4];
                        cArr[charIndex + 1] = cArr2[b & 15];
                    }
                    // new String copies the buffer while the lock is still held, so later
                    // encodings into the same buffer cannot change this key.
                    hex = new String(cArr);
                }
                key = hex;
            } finally {
                objectPool = this.digestPool;
                // Released in finally, so a throwing updateDiskCacheKey still returns the digester
                // to the pool.
                objectPool.release(digester);
            }
        }
        synchronized (this.cache) {
            this.cache.put(source, key);
        }
        return key;
    }

    public static final class Digester implements ObjectPoolFactory.PoolPoolable {

        public final Verifier.HashBuilder hashBuilder;
        public final MessageDigest digest;

        public Digester(MessageDigest messageDigest) {
            this.hashBuilder = new Verifier.HashBuilder();
            this.digest = messageDigest;
        }

        @Override
        @NonNull
        public final Verifier.HashBuilder getBuilder() {
            return this.hashBuilder;
        }
    }
}
