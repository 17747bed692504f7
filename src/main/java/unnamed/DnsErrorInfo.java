/*
 * Immutable record of one DNS failure: its DnsErrorType, the host name, an optional cause and the
 * creation time in epoch milliseconds. Equality and hashing cover all four fields, so two records
 * with the same type, host and cause that were created in different milliseconds are unequal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.zebra.android.lib.net.config.DnsErrorType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DnsErrorInfo {

    @NotNull
    public final DnsErrorType type;

    @NotNull
    public final String hostname;

    @Nullable
    public final Throwable throwable;

    public final long timestamp;

    public DnsErrorInfo(@NotNull DnsErrorType type, @NotNull String hostname, @Nullable Throwable throwable) {
        // The time is fixed at construction, before the argument checks, and cannot be passed in.
        long currentTimeMillis = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        this.type = type;
        this.hostname = hostname;
        this.throwable = throwable;
        this.timestamp = currentTimeMillis;
    }

    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DnsErrorInfo)) {
            return false;
        }
        DnsErrorInfo dnsErrorInfo = (DnsErrorInfo) other;
        // Throwable does not override equals, so causes match only when they are the same object
        // or both null.
        if (this.type != dnsErrorInfo.type || !Intrinsics.areEqual(this.hostname, dnsErrorInfo.hostname) || !Intrinsics.areEqual(this.throwable, dnsErrorInfo.throwable) || this.timestamp != dnsErrorInfo.timestamp) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hash = (this.type.hashCode() * 31 + this.hostname.hashCode()) * 31;
        Throwable throwable = this.throwable;
        // Computed as ((type * 31 + hostname) * 31 + cause) * 31 + timestamp hash, where a null
        // cause adds 0.
        return Long.hashCode(this.timestamp) + ((hash + (throwable == null ? 0 : throwable.hashCode())) * 31);
    }

    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("DnsErrorInfo(type=");
        sb.append(this.type);
        sb.append(", hostname=");
        sb.append(this.hostname);
        sb.append(", throwable=");
        sb.append(this.throwable);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(')');
        return sb.toString();
    }
}
