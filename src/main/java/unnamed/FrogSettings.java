/*
 * Holds upload, retry, cache and session settings, of which only frogHost comes from the caller;
 * each other field is set to a fixed value in the constructor. equals, hashCode and toString cover
 * all eleven fields, so two instances are equal exactly when their hosts are.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FrogSettings {
    public final boolean uploadLegacyCacheWhenStartUp;
    public final long cacheUploadInterval;
    public final long retryUploadInterval;
    public final int retryQuantity;
    public final int retryCapacity;
    public final int cacheCapacity;
    public final int uploadParallelCount;
    public final int uploadConnectTimeout;
    public final int uploadReadTimeout;
    public final int sessionLimit;
    @NotNull
    public final String frogHost;

    public FrogSettings() {
        // 2047 is 0x7FF, which includes bit 0x400, so the null host is replaced by "" before the
        // check below.
        this(null, 2047);
    }

    public FrogSettings(String frogHost, int defaultsMask) {
        // Bit 0x400 marks frogHost as left to its default.
        if ((defaultsMask & 0x400) != 0) {
            frogHost = "";
        }
        NullCheck.checkParameter(frogHost, "frogHost");
        this.uploadLegacyCacheWhenStartUp = true;
        // 5L * 1000 = 5000 and 30L * 1000 = 30000 below; the long literal keeps the products in
        // long arithmetic.
        this.cacheUploadInterval = 5L * 1000;
        this.retryUploadInterval = 30L * 1000;
        this.retryQuantity = 1000;
        // Both capacities are 1048576, that is 1024 * 1024.
        this.retryCapacity = 1048576;
        this.cacheCapacity = 1048576;
        this.uploadParallelCount = 5;
        this.uploadConnectTimeout = 10000;
        this.uploadReadTimeout = 45000;
        this.sessionLimit = 20;
        this.frogHost = frogHost;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // Also rejects null, since instanceof is false for null.
        if (!(obj instanceof FrogSettings)) {
            return false;
        }
        FrogSettings frogConfig2 = (FrogSettings) obj;
        if (this.uploadLegacyCacheWhenStartUp != frogConfig2.uploadLegacyCacheWhenStartUp) {
            return false;
        }
        // The nine numeric fields are compared in one short-circuit chain; the first mismatch
        // returns false.
        if (this.cacheUploadInterval != frogConfig2.cacheUploadInterval || this.retryUploadInterval != frogConfig2.retryUploadInterval || this.retryQuantity != frogConfig2.retryQuantity || this.retryCapacity != frogConfig2.retryCapacity || this.cacheCapacity != frogConfig2.cacheCapacity || this.uploadParallelCount != frogConfig2.uploadParallelCount || this.uploadConnectTimeout != frogConfig2.uploadConnectTimeout || this.uploadReadTimeout != frogConfig2.uploadReadTimeout || this.sessionLimit != frogConfig2.sessionLimit) {
            return false;
        }
        if (!NullCheck.areEqual(this.frogHost, frogConfig2.frogHost)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        boolean legacyUpload = this.uploadLegacyCacheWhenStartUp;
        // Fields are folded through HashUtils.combine from the innermost call outward in
        // declaration order, starting from the flag as 0 or 31, with each step passing 31;
        // frogHost's hash is added to the result, not combined.
        return this.frogHost.hashCode() + HashUtils.combine(this.sessionLimit, HashUtils.combine(this.uploadReadTimeout, HashUtils.combine(this.uploadConnectTimeout, HashUtils.combine(this.uploadParallelCount, HashUtils.combine(this.cacheCapacity, HashUtils.combine(this.retryCapacity, HashUtils.combine(this.retryQuantity, HashUtils.combine(this.retryUploadInterval, HashUtils.combine(this.cacheUploadInterval, (legacyUpload ? 1 : 0) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    @NotNull
    public final String toString() {
        // Renders every field in declaration order; the default instance ends with
        // "sessionLimit=20, frogHost=)".
        StringBuilder builder = new StringBuilder("FrogConfig(uploadLegacyCacheWhenStartUp=");
        builder.append(this.uploadLegacyCacheWhenStartUp);
        builder.append(", cacheUploadInterval=");
        builder.append(this.cacheUploadInterval);
        builder.append(", retryUploadInterval=");
        builder.append(this.retryUploadInterval);
        builder.append(", retryQuantity=");
        builder.append(this.retryQuantity);
        builder.append(", retryCapacity=");
        builder.append(this.retryCapacity);
        builder.append(", cacheCapacity=");
        builder.append(this.cacheCapacity);
        builder.append(", uploadParallelCount=");
        builder.append(this.uploadParallelCount);
        builder.append(", uploadConnectTimeout=");
        builder.append(this.uploadConnectTimeout);
        builder.append(", uploadReadTimeout=");
        builder.append(this.uploadReadTimeout);
        builder.append(", sessionLimit=");
        builder.append(this.sessionLimit);
        builder.append(", frogHost=");
        return builder.append(this.frogHost).append(')').toString();
    }
}
