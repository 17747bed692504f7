package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * Equality and hash follow the wrapped object, but the disk key uses its toString. Objects that
 * are equal yet print differently therefore get different disk keys.
 */
public final class ObjectKey implements CacheKeySource {

    public final Object object;

    public ObjectKey(@NonNull Object object) {
        DownloadEventFlowImpl.checkNotNull(object, "Argument must not be null");
        this.object = object;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ObjectKey) {
            return this.object.equals(((ObjectKey) other).object);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.object.hashCode();
    }

    public final String toString() {
        return ToStringHelper2.appendWithSuffix(new StringBuilder("ObjectKey{object="), this.object, '}');
    }

    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(this.object.toString().getBytes(CacheKeySource.CHARSET));
    }
}
