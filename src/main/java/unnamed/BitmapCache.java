package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Bitmaps of images on the network, kept in memory by address (up to an eighth of the heap), and
 * the threads that load them ({@link BitmapLoadTask}).
 */
public final class BitmapCache {
    private static final BitmapCache INSTANCE = new BitmapCache();

    public final ExecutorService executor = Executors.newFixedThreadPool(2);

    private final LruCache<String, Bitmap> bitmaps =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };

    public static BitmapCache getInstance() {
        return INSTANCE;
    }

    /** The kept bitmap of url, or null. */
    public Bitmap getBitmap(String url) {
        return url == null ? null : bitmaps.get(url);
    }

    public void putBitmap(String url, Bitmap bitmap) {
        if (url != null && bitmap != null) {
            bitmaps.put(url, bitmap);
        }
    }
}
