/*
 * Holds one shared LRU cache of Lottie compositions keyed by string, reached through the static
 * instance b and its cache field a.
 */
package unnamed;

import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.collection.LruCache;

import com.airbnb.lottie.LottieComposition;

/**
 * Cache of {@link LottieComposition} instances by string key.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class LottieCompositionCache {
    public static final LottieCompositionCache b = new LottieCompositionCache();
    /**
     * LruCache counts each entry as 1 unless sizeOf is overridden, and it is not overridden here,
     * so this caps the cache at 10,485,760 compositions, not bytes.
     */
    private static final int maxSize = 10 * 1024 * 1024;

    public final LruCache<String, LottieComposition> a =
            new LruCache<>(maxSize);

    @VisibleForTesting
    public LottieCompositionCache() {
    }
}
