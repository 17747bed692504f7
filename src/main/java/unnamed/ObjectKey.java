/*
 * Glide cache key wrapping one non-null object: equality and hash delegate to that object, and the
 * disk cache key digests its toString text.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import com.bumptech.glide.load.Key;

public final class ObjectKey implements Key {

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
        return "ObjectKey{object=" + this.object + "}";
    }

    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Disk entries match only if toString is stable and agrees with equals; two equal objects
        // with different text get different disk keys.
        messageDigest.update(this.object.toString().getBytes(Key.CHARSET));
    }
}
