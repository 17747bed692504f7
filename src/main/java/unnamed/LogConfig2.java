package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LogConfig2 {
    public LogConfig2() {
    }

    public LogConfig2(int i) {
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LogConfig2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = ComposeNodeUpdater.hashInt(524288000, HashUtils2.hashLong(604800000L, ComposeNodeUpdater.hashInt(1048576, ComposeNodeUpdater.hashInt(65536, HashUtils2.hashLong(604800000L, ComposeNodeUpdater.hashInt(45000, ComposeNodeUpdater.hashInt(10000, HashUtils2.hashLong(32768L, ComposeNodeUpdater.hashInt(5, HashUtils2.hashLong(20000L, ComposeNodeUpdater.hashInt(1000, HashUtils2.hashLong(5000L, ComposeNodeUpdater.hashInt(1024000, ComposeNodeUpdater.hashInt(16384, Integer.hashCode(20) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
        return i + Long.hashCode(1073741824L);
    }

    @Override
    @NotNull
    public final String toString() {
        return "Config(stashCacheLimit=20, singleLogMaxSize=16384, cacheCapacity=1024000, cacheUploadInterval=5000, retryQuantity=1000, retryUploadInterval=20000, uploadMaxParallelRequestNum=5, uploadMaxSizePerSecond=32768, uploadConnectTimeout=10000, uploadReadTimeout=45000, persistOutdatedThreshold=604800000, offlineCacheBufferSize=65536, offlineSingleLogMaxSize=1048576, offlineOutdatedThreshold=604800000, offlineFileMaxSize=524288000, offlineMinFreeSpace=1073741824)";
    }
}
