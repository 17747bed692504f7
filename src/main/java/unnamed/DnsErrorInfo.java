package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.zebra.android.lib.net.config.DnsErrorType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Record of one DNS failure. timestamp is taken when the object is constructed.
 */
public final class DnsErrorInfo {

    @NotNull
    public final DnsErrorType type;

    @NotNull
    public final String hostname;

    @Nullable
    public final Throwable throwable;

    public final long timestamp;

    public DnsErrorInfo(@NotNull DnsErrorType dnsErrorType, @NotNull String str, @Nullable Throwable th) {
        // Because the clock is read here, two infos with equal type, host and throwable made in
        // different milliseconds are not equal.
        long currentTimeMillis = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(dnsErrorType, "type");
        Intrinsics.checkNotNullParameter(str, "hostname");
        this.type = dnsErrorType;
        this.hostname = str;
        this.throwable = th;
        this.timestamp = currentTimeMillis;
    }

    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DnsErrorInfo)) {
            return false;
        }
        DnsErrorInfo dnsErrorInfo = (DnsErrorInfo) obj;
        // Throwable does not override equals, so unless a subclass does, only the same exception
        // instance matches.
        if (this.type != dnsErrorInfo.type || !Intrinsics.areEqual(this.hostname, dnsErrorInfo.hostname) || !Intrinsics.areEqual(this.throwable, dnsErrorInfo.throwable) || this.timestamp != dnsErrorInfo.timestamp) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int l = (this.type.hashCode() * 31 + this.hostname.hashCode()) * 31;
        Throwable th = this.throwable;
        // Hashes the same four fields that equals compares; a null throwable adds 0.
        return Long.hashCode(this.timestamp) + ((l + (th == null ? 0 : th.hashCode())) * 31);
    }

    @NotNull
    public final String toString() {
        StringBuilder q = new StringBuilder("DnsErrorInfo(type=");
        q.append(this.type);
        q.append(", hostname=");
        q.append(this.hostname);
        q.append(", throwable=");
        q.append(this.throwable);
        q.append(", timestamp=");
        q.append(this.timestamp);
        q.append(')');
        return q.toString();
    }
}
