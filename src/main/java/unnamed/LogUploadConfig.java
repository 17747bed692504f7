/*
 * Has no fields, and its equals, hashCode and toString use only fixed numbers. So every instance
 * equals every other and prints the same settings.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LogUploadConfig {
    public LogUploadConfig() {
    }

    /**
     * The argument is ignored, so this builds the same value as the no-argument constructor.
     */
    public LogUploadConfig(int i) {
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LogUploadConfig)) {
            return false;
        }
        // Any two instances are equal because there is no state to compare.
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the same constants that toString lists through nested HashUtils calls, starting
        // from the hash of 20. The result is the same for every instance.
        int i = HashUtils.addInt(524288000, HashUtils.addLong(604800000L, HashUtils.addInt(1048576, HashUtils.addInt(65536, HashUtils.addLong(604800000L, HashUtils.addInt(45000, HashUtils.addInt(10000, HashUtils.addLong(32768L, HashUtils.addInt(5, HashUtils.addLong(20000L, HashUtils.addInt(1000, HashUtils.addLong(5000L, HashUtils.addInt(1024000, HashUtils.addInt(16384, Integer.hashCode(20) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
        return i + Long.hashCode(1073741824L);
    }

    @Override
    @NotNull
    public final String toString() {
        return "Config(stashCacheLimit=20, singleLogMaxSize=16384, cacheCapacity=1024000, cacheUploadInterval=5000, retryQuantity=1000, retryUploadInterval=20000, uploadMaxParallelRequestNum=5, uploadMaxSizePerSecond=32768, uploadConnectTimeout=10000, uploadReadTimeout=45000, persistOutdatedThreshold=604800000, offlineCacheBufferSize=65536, offlineSingleLogMaxSize=1048576, offlineOutdatedThreshold=604800000, offlineFileMaxSize=524288000, offlineMinFreeSpace=1073741824)";
    }
}
