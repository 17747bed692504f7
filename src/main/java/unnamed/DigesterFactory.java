/*
 * Supplies new pool entries for the disk cache key generator, each a Digester around a fresh
 * SHA-256 MessageDigest; if SHA-256 is unavailable, the checked exception is rethrown as a
 * RuntimeException.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigesterFactory implements ObjectPoolFactory.PoolObjectFactory {
    @Override
    public final Object create() {
        try {
            return new DiskCacheKeyGenerator.Digester(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
