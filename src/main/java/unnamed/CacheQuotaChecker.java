package unnamed;

/**
 * Tells whether a file cache may take one more file.
 */
public interface CacheQuotaChecker {
    boolean isUnderCacheLimit();
}
