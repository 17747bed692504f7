/*
 * Keeps the image folder and the bitmap-holding asset map for a Lottie drawable, and stores
 * decoded bitmaps into those assets. Image support needs the drawable's callback to be a View;
 * otherwise the manager starts with an empty map and no context.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.lottie.ImageAssetDelegate;

import java.util.HashMap;
import com.airbnb.lottie.utils.Logger;
import com.airbnb.lottie.LottieImageAsset;

public final class LottieImageManager {
    public static final Object LOCK = new Object();
    public String imagesFolder;
    public final HashMap bitmaps;
    public final Context context;
    @Nullable
    public ImageAssetDelegate imageAssetDelegate;

    public LottieImageManager(Drawable.Callback callback, String str, ImageAssetDelegate imageAssetDelegate2, HashMap hashMap) {
        this.imagesFolder = str;
        // Appends a trailing slash, so "images" becomes "images/"; a null or empty folder is left
        // unchanged.
        if (!TextUtils.isEmpty(str) && str.charAt(str.length() - 1) != '/') {
            this.imagesFolder = str.concat("/");
        }
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            // In this branch the supplied map and delegate are dropped.
            this.bitmaps = new HashMap();
            this.context = null;
            return;
        }
        this.context = ((View) callback).getContext();
        this.bitmaps = hashMap;
        this.imageAssetDelegate = imageAssetDelegate2;
    }

    public final void setBitmap(@Nullable Bitmap bitmap, String str) {
        // The lock is static, so bitmap updates from all managers run one at a time.
        synchronized (LOCK) {
            ((LottieImageAsset) this.bitmaps.get(str)).setBitmap(bitmap);
        }
    }
}
