/*
 * An LRU cache of bitmaps bounded by their total pixel bytes, which hands each value removed
 * without replacement over to its owner's removed map.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

import java.util.HashMap;

public final class BitmapLruCache extends LruCache<Object, Object> {

    public final BitmapCacheOwner owner;

    public BitmapLruCache(BitmapCacheOwner bitmapCacheOwner) {
        // The budget is 4194304 bytes (4 MiB), since sizeOf counts bytes rather than entries.
        super(4194304);
        this.owner = bitmapCacheOwner;
    }

    @Override
    public final Object create(Object key) {
        // Returning null means a miss stays a miss; nothing is built on demand.
        return null;
    }

    @Override
    public final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        // Values removed without a replacement are kept as entries in the owner
        if (newValue == null) {
            HashMap hashMap = this.owner.removed;
            BitmapCacheOwner.Entry entry = new BitmapCacheOwner.Entry<>(oldValue, this.owner.queue);
            entry.key = key;
            hashMap.put(key, entry);
        }
    }

    @Override
    public final int sizeOf(Object key, Object value) {
        // Values must be Bitmap or null, and a null value costs nothing against the budget.
        Bitmap bitmap = (Bitmap) value;
        if (bitmap == null) {
            return 0;
        }
        // For example, a 100x100 ARGB_8888 bitmap has 400 row bytes, so it costs 400 * 100 = 40000
        // bytes.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }
}
