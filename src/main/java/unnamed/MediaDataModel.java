/*
 * Mutable media holder whose identity is its url alone, so two instances with null urls are equal
 * and both hash to 0.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
/**
 * One media entry, by its url. equals, hashCode and toString follow the url.
 */
public final class MediaDataModel {
    @Nullable
    public String url;

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaDataModel)) {
            return false;
        }
        // Intrinsics.areEqual is null-safe, so a null url equals only another null url.
        if (!Intrinsics.areEqual(this.url, ((MediaDataModel) obj).url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.url == null ? 0 : this.url.hashCode();
    }

    @Override
    @NotNull
    public final String toString() {
        // mode is always printed as 0; no field backs it.
        return "MediaData(url=" + this.url + ", mode=0)";
    }
}
