/*
 * Memory cache of loaded resources in which each entry is weighed by its resource's own size.
 * Evicted resources are handed back to the engine, and memory-trim callbacks either call onFinish
 * or halve the cache.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class GlideMemoryCache extends LruSizeCache implements ProgressListener {
    public com.bumptech.glide.load.engine.c engine;

    public GlideMemoryCache(long size) {
        super(size);
    }

    @Override
    public final int sizeOf(@Nullable Object value) {
        LoadedResource resource = ((LoadedResource) value);
        // A null value counts as size 1.
        return resource == null ? 1 : resource.getSize();
    }

    @Override
    public final void onItemEvicted(@NonNull Object key, @Nullable Object value) {
        CacheKeySource cacheKey = (CacheKeySource) key;
        LoadedResource resource = ((LoadedResource) value);

        com.bumptech.glide.load.engine.c engine = this.engine;
        // If the engine has not been set, or the value is null, eviction only drops the entry.
        if (engine != null && resource != null) {
            engine.e.a(resource, true);
        }
    }

    @Override
    @SuppressLint("InlinedApi")
    public final void trimMemory(int level) {
        // Level 40 and above calls onFinish; levels 20 to 39, and 15, trim to half the current max
        // size, e.g. 100 to 50; other levels do nothing.
        if (level >= 40) {
            onFinish();
        } else if (level >= 20 || level == 15) {
            long maxSize;

            // maxSize is read under the cache's own lock before trimming.
            synchronized (this) {
                maxSize = this.maxSize;
            }

            trimToSize(maxSize / 2);
        }
    }
}
