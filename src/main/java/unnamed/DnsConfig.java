/*
 * Holds an immutable DNS-service configuration with value semantics. The constructor stores the
 * given strings, flag and token, and it builds its own DiskCacheConfig with argument 0 rather than
 * taking one. equals compares all eight fields in declaration order, and hashCode folds the same
 * fields with multiply-by-31 steps. toString prints each field by name.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DnsConfig {
    @NotNull
    public final String url;
    @NotNull
    public final String authId;
    @NotNull
    public final String authKey;
    @NotNull
    public final String encryptMethod;
    @NotNull
    public final String algorithm;
    @NotNull
    public final DiskCacheConfig diskCacheConfig;
    public final boolean useHttps;
    @Nullable
    public final String token;

    public DnsConfig(String url, String authId, String authKey, String encryptMethod, String algorithm, boolean useHttps, String token) {
        // The cache config is not a constructor argument, so each instance gets a new one built
        // from 0.
        DiskCacheConfig cache = new DiskCacheConfig(0);
        this.url = url;
        this.authId = authId;
        this.authKey = authKey;
        this.encryptMethod = encryptMethod;
        this.algorithm = algorithm;
        diskCacheConfig = cache;
        this.useHttps = useHttps;
        this.token = token;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DnsConfig)) return false;
        DnsConfig other = (DnsConfig) obj;
        if (!Intrinsics.areEqual(this.url, other.url)) return false;
        if (!Intrinsics.areEqual(this.authId, other.authId)) return false;
        if (!Intrinsics.areEqual(this.authKey, other.authKey)) return false;
        if (!Intrinsics.areEqual(this.encryptMethod, other.encryptMethod)) return false;
        if (!Intrinsics.areEqual(this.algorithm, other.algorithm)) return false;
        if (!Intrinsics.areEqual(this.diskCacheConfig, other.diskCacheConfig)) return false;
        if (this.useHttps != other.useHttps) return false;
        // token is the only nullable field, and areEqual treats two nulls as equal.
        return Intrinsics.areEqual(this.token, other.token);
    }

    @Override
    public final int hashCode() {
        int hash = this.url.hashCode();
        hash = StringBuilderUtils2.addHash(StringBuilderUtils2.addHash(StringBuilderUtils2.addHash(StringBuilderUtils2.addHash(hash * 31, 31, this.authId), 31, this.authKey), 31, this.encryptMethod), 31, this.algorithm);
        // diskCacheConfig, useHttps (counted as 1 or 0) and token (0 when null) are added in turn.
        // Each addition is followed by a multiply by 31 except the last, which keeps the hash
        // consistent with equals over the same fields.
        hash = (hash + this.diskCacheConfig.hashCode()) * 31;
        int useHttpsValue = this.useHttps ? 1 : 0;
        hash = (hash + useHttpsValue) * 31;
        String token = this.token;
        return hash + (token == null ? 0 : token.hashCode());
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder builder = new StringBuilder("DnsConfig(url=");
        builder.append(this.url);
        builder.append(", authId=");
        builder.append(this.authId);
        builder.append(", authKey=");
        builder.append(this.authKey);
        builder.append(", encryptMethod=");
        builder.append(this.encryptMethod);
        builder.append(", algorithm=");
        builder.append(this.algorithm);
        builder.append(", diskCacheConfig=");
        builder.append(this.diskCacheConfig);
        builder.append(", useHttps=");
        builder.append(this.useHttps);
        builder.append(", token=");
        return AuthApiInitializer.appendAndBuild(')', this.token, builder);
    }
}
