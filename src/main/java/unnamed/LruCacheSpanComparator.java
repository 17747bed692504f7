/*
 * Orders ExoPlayer cache spans by delegating to LeastRecentlyUsedCacheEvictor.a, so spans can be
 * sorted with that evictor's ordering.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;

import java.util.Comparator;

public final class LruCacheSpanComparator implements Comparator<CacheSpan> {

    @Override
    public int compare(CacheSpan lhs, CacheSpan rhs) {
        return LeastRecentlyUsedCacheEvictor.a(lhs, rhs);
    }

}
