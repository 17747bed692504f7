package unnamed;

import android.graphics.Bitmap;

/** The picture a share-grid item shares. */
public final class LoadOptions {
    public final Bitmap bitmap;

    public LoadOptions(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
