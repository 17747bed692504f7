/*
 * Bounds a cache by the summed sizes of its values and evicts the least recently used entries once
 * that sum exceeds maxSize. Each value is stored with the size getItemSize reports; the default is
 * 1, so out of the box the bound counts entries. Subclasses can override getItemSize and the
 * onItemEvicted hook, which receives every dropped value. onProgress rescales the bound and trims
 * at once, and onFinish empties the cache. get, put, onProgress and trimToSize are synchronized on
 * the cache object.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruSizeCache<T, Y> {

    public final LinkedHashMap cache;

    public long currentSize;

    public final long initialMaxSize;

    public long maxSize;

    public static final class Entry<Y> {

        public final Y value;

        public final int size;

        public Entry(Y value, int size) {
            this.value = value;
            this.size = size;
        }
    }

    public LruSizeCache(long j) {
        this.initialMaxSize = j;
        this.maxSize = j;
        // Access order, so iteration starts at the least recently used entry.
        this.cache = new LinkedHashMap(100, 0.75F, true);
    }

    public final synchronized void onProgress(float f) {
        if (f < 0.0f) {
            throw new IllegalArgumentException("Multiplier must be >= 0");
        }
        // Scales the size given at construction, not the current bound: with 100 and f = 0.5 the
        // bound becomes 50, and f = 0 evicts everything.
        long round = Math.round(((float) this.initialMaxSize) * f);
        this.maxSize = round;
        trimToSize(round);
    }

    public final void onFinish() {
        trimToSize(0L);
    }

    @Nullable
    public final synchronized Y get(@NonNull T t) {
        Entry<Y> entry = (Entry<Y>) this.cache.get(t);
        if (entry != null) {
            return entry.value;
        }
        return null;
    }

    public int getItemSize(@Nullable Y obj) {
        return 1;
    }

    public void onItemEvicted(@NonNull T t, @Nullable Y obj) {
    }

    @Nullable
    public final synchronized Y put(@NonNull T t, @Nullable Y obj) {
        int itemSize = getItemSize(obj);
        // An item whose size reaches the bound is never stored. It goes straight to onItemEvicted,
        // put returns null, and any older entry under that key stays.
        if (((long) itemSize) >= this.maxSize) {
            onItemEvicted(t, obj);
            return null;
        }
        if (obj != null) {
            this.currentSize += (long) itemSize;
        }
        Entry<Y> entry = (Entry<Y>) this.cache.put(t, obj == null ? null : new Entry<>(obj, itemSize));
        if (entry != null) {
            this.currentSize -= (long) entry.size;
            // Replacing a value with an equal one does not report an eviction.
            if (!entry.value.equals(obj)) {
                onItemEvicted(t, entry.value);
            }
        }
        trimToSize(this.maxSize);
        if (entry != null) {
            return entry.value;
        }
        return null;
    }

    public final synchronized void trimToSize(long l) {
        // Each pass evicts the first entry in access order, which is the least recently used.
        while (this.currentSize > l) {
            Iterator it = this.cache.entrySet().iterator();
            Map.Entry next = (Map.Entry) it.next();
            Entry<Y> entry = (Entry<Y>) next.getValue();
            this.currentSize -= (long) entry.size;
            T key = (T) next.getKey();
            it.remove();
            onItemEvicted(key, entry.value);
        }
    }
}
