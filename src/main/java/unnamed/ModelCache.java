/*
 * Pairs a Glide LruCache with a nested key type whose instances are taken from a shared static
 * pool. Key equality and hash come from the held model, so keys that wrap equal models match, and
 * a null model makes both methods throw NullPointerException.
 */
package unnamed;

import androidx.annotation.VisibleForTesting;

import java.util.ArrayDeque;
import com.bumptech.glide.util.LruCache;

public final class ModelCache<A, B> {

    public ModelCache() {
        // With Glide's default entry size of one, 500L caps the cache at 500 entries.
        lruCache = new LruCache(500L);
    }

    @VisibleForTesting
    public static final class ModelKey<A> {

        public static final ArrayDeque keyPool = new ArrayDeque<>(0);
        public A model;

        // Takes a pooled key if one is available.
        public static ModelKey create(Object model) {
            ArrayDeque queue = keyPool;
            ModelKey key;
            synchronized (queue) {
                // poll returns null on an empty pool, and then a fresh key is built; the deque is
                // locked because ArrayDeque has no locking of its own.
                key = (ModelKey)queue.poll();
            }
            if (key == null)
                key = new ModelKey();
            key.model = model;
            return key;
        }

        @Override
        public final boolean equals(Object o) {
            if (o instanceof ModelKey) {
                ModelKey modelKey = (ModelKey)o;
                return model.equals(modelKey.model);
            } else {
                return false;
            }
        }

        @Override
        public final int hashCode() {
            return model.hashCode();
        }
    }

    public final LruCache lruCache;
}
