/*
 * Holds the outcome of an image load: the drawable, its request, the data source, optional memory
 * and disk cache keys, and two flags. Equality is by value: equals compares all seven fields, and
 * hashCode folds the same fields in the same order with factor 31. createRequest returns the
 * stored request unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.drawable.Drawable;

import coil.decode.DataSource;
import coil.memory.MemoryCache;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DrawableImageResult extends ImageRequestProvider {
    @NotNull
    public final Drawable drawable;
    @NotNull
    public final coil.request.a request;
    @NotNull
    public final DataSource dataSource;
    /**
     * May be null; equals and hashCode treat null as an ordinary value.
     */
    @Nullable
    public final MemoryCache.Key memoryCacheKey;
    /**
     * May be null and is handled like memoryCacheKey.
     */
    @Nullable
    public final String diskCacheKey;
    public final boolean isSampled;
    public final boolean isPlaceholderCached;

    public DrawableImageResult(@NotNull Drawable drawable, @NotNull coil.request.a request, @NotNull DataSource dataSource, @Nullable MemoryCache.Key memoryCacheKey, @Nullable String diskCacheKey, boolean isSampled, boolean isPlaceholderCached) {
        this.drawable = drawable;
        this.request = request;
        this.dataSource = dataSource;
        this.memoryCacheKey = memoryCacheKey;
        this.diskCacheKey = diskCacheKey;
        this.isSampled = isSampled;
        this.isPlaceholderCached = isPlaceholderCached;
    }

    @Override
    @NotNull
    public final coil.request.a createRequest() {
        return this.request;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof DrawableImageResult)) {
            return false;
        } else {
            DrawableImageResult other = (DrawableImageResult) o;
            if (!Intrinsics.areEqual(this.drawable, other.drawable)) {
                return false;
            } else if (!Intrinsics.areEqual(this.request, other.request)) {
                return false;
            } else if (this.dataSource != other.dataSource) {
                return false;
            } else if (!Intrinsics.areEqual(this.memoryCacheKey, other.memoryCacheKey)) {
                return false;
            } else if (!Intrinsics.areEqual(this.diskCacheKey, other.diskCacheKey)) {
                return false;
            } else if (this.isSampled != other.isSampled) {
                return false;
            } else {
                return this.isPlaceholderCached == other.isPlaceholderCached;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Each step adds the next field's hash and multiplies by 31. For example, with drawable
        // hash 1 and request hash 2, hash becomes (2 + 31) * 31 = 1023 before dataSource is added.
        int hash = this.drawable.hashCode() * 31;
        hash = (this.request.hashCode() + hash) * 31;
        hash = (this.dataSource.hashCode() + hash) * 31;
        MemoryCache.Key memoryCacheKey = this.memoryCacheKey;
        // A null cache key adds 0 instead of throwing.
        hash = (hash + (memoryCacheKey != null ? memoryCacheKey.hashCode() : 0)) * 31;
        String diskCacheKey = this.diskCacheKey;
        hash = (hash + (diskCacheKey != null ? diskCacheKey.hashCode() : 0)) * 31;
        // isSampled is merged through ViewUtils.hashCombine, then the placeholder flag's
        // Boolean.hashCode is added with no further multiply.
        int combined = ViewUtils.hashCombine(this.isSampled, hash, 31);
        return Boolean.hashCode(this.isPlaceholderCached) + combined;
    }
}
