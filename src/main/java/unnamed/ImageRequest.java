package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Settings copied from a Builder, which load turns into a single Glide request aimed at a view.
 * Builder.into and intoFromPreloadFirst set the target, copy the builder into a new ImageRequest
 * and call load at once. load resolves a context, stops for a destroyed activity, and chooses
 * bitmap or drawable decoding from resourceClass. It then picks the source in the order url,
 * placeholder resource, file, and builds the error, size, transformation, priority and cache
 * options. Nothing starts unless the target is an ImageView.
 */
public final class ImageRequest {
    /**
     * Copied from the builder only when transformationType is 1; otherwise it stays 0.
     */
    public int cornerRadius;

    /**
     * Not final, because load replaces a null context with the application context.
     */
    public Context context;

    /**
     * The constructor sets this to null, so load takes its error image from errorResId.
     */
    public final Drawable errorDrawable;

    /**
     * Used only when positive and when placeholderResId is not positive.
     */
    public final int errorResId;

    /**
     * Source used only when url is empty and placeholderResId is not positive.
     */
    public final File file;
    /**
     * With an ImageView target and caching enabled, this switches disk caching to DATA.
     */
    public final boolean crossFade;

    /** Loads past Glide's memory and disk caches. */
    public final boolean skipCache;

    public final RequestListener requestListener;

    /**
     * First choice of source whenever it is non-empty.
     */
    public final String url;

    public ImageRequest(Builder builder) {
        this.context = builder.context;
        this.url = builder.url;
        this.file = builder.file;
        this.placeholderResId = builder.placeholderResId;
        this.target = builder.target;
        this.transformationType = builder.transformationType;
        // For any other type the radius is ignored, since only type 1 draws rounded corners from
        // it.
        if (builder.transformationType == 1) {
            this.cornerRadius = builder.cornerRadius;
        }
        this.errorResId = builder.errorResId;
        this.errorDrawable = null;
        this.overrideSize = builder.overrideSize;
        this.transformations = null;
        this.requestListener = builder.requestListener;
        this.crossFade = builder.crossFade;
        this.skipCache = builder.skipCache;
        this.resourceClass = builder.resourceClass;
    }

    /**
     * A positive id is loaded as the image itself when url is empty, ahead of file, and it also
     * turns off the error image.
     */
    public final int placeholderResId;

    /**
     * A positive value asks Glide for a square override of that many pixels; 0 or less leaves the
     * size alone.
     */
    public final int overrideSize;

    /**
     * Only an ImageView target receives the load.
     */
    public final View target;

    /**
     * 1 gives rounded corners with cornerRadius, 2 a circle crop, 3 a center crop, and 4 a
     * RoundedTransformation backed by Glide's bitmap pool; any other value adds none.
     */
    public final int transformationType;

    /**
     * Must be Bitmap.class or Drawable.class; any other class makes load throw
     * IllegalStateException.
     */
    public final Class<?> resourceClass;

    /**
     * Extra transformations, appended after the built-in one.
     */
    public final ArrayList<Transformation> transformations;

    public static void load(ImageRequest imageRequest) {
        // A null context falls back to the application context before the destroyed-activity
        // check.
        if (imageRequest.context == null) {
            imageRequest.context = AppContext.applicationContext();
        }
        Context context = imageRequest.context;
        boolean destroyed = false;
        // A load into an already destroyed Activity is logged and skipped.
        if (context != null && (context instanceof Activity) && ((Activity) context).isDestroyed()) {
            destroyed = true;
        }
        if (destroyed) {
            Log.e("ZbImageLoader", "You cannot start a load for a destroyed activity");
            return;
        }
        if (imageRequest.context == null) {
            imageRequest.context = AppContext.applicationContext();
        }
        RequestManager requestManager = Glide.with(imageRequest.context);
        Class<?> resourceClass = imageRequest.resourceClass;
        RequestBuilder requestBuilder;
        if (resourceClass == Bitmap.class) {
            requestBuilder = requestManager.asBitmap();
        } else {
            if (resourceClass != Drawable.class) {
                throw new IllegalStateException("excepted resource type");
            }
            requestBuilder = requestManager.asDrawable();
        }
        String url = imageRequest.url;
        // Source priority: a non-empty url, then a positive placeholderResId, then a non-null
        // file.
        if (!TextUtils.isEmpty(url)) {
            requestBuilder = requestBuilder.load(url);
        } else if (!TextUtils.isEmpty(null)) {
            requestBuilder = requestBuilder.load((String) null);
        } else if (!TextUtils.isEmpty(null)) {
            requestBuilder = requestBuilder.load(Uri.parse(null));
        } else {
            int placeholderResId = imageRequest.placeholderResId;
            if (placeholderResId > 0) {
                requestBuilder = requestBuilder.load(Integer.valueOf(placeholderResId));
            } else {
                File file = imageRequest.file;
                if (file != null) {
                    requestBuilder = requestBuilder.load(file);
                } else if (!TextUtils.isEmpty(null)) {
                    requestBuilder = requestBuilder.load((String) null);
                } else if (!TextUtils.isEmpty(null)) {
                    requestBuilder = requestBuilder.load((String) null);
                }
            }
        }
        if (requestBuilder == null) {
            return;
        }
        BaseRequestOptions baseRequestOptions = new RequestOptions();
        Drawable drawable = imageRequest.errorDrawable;
        int errorResId = imageRequest.errorResId;
        // The error image is set only when no positive placeholderResId is present, and an
        // errorDrawable would take precedence over errorResId.
        if ((errorResId > 0 || drawable != null) && imageRequest.placeholderResId <= 0 && TextUtils.isEmpty(null)) {
            if (drawable != null) {
                baseRequestOptions = (RequestOptions) baseRequestOptions.error(drawable);
            } else if (errorResId > 0) {
                baseRequestOptions = (RequestOptions) baseRequestOptions.error(errorResId);
            }
        }
        int overrideSize = imageRequest.overrideSize;
        if (overrideSize > 0) {
            baseRequestOptions = (RequestOptions) baseRequestOptions.override(overrideSize);
        }
        // index is the next free slot in the array: 1 after a built-in transformation fills slot
        // 0, and 0 when none does.
        int index = 1;
        // One slot is reserved for types 1, 3 and 4. Type 3 with no extras gives count
        // 1 and the array [CropTransformation].
        int count = (imageRequest.transformationType == 1 || imageRequest.transformationType == 3 || imageRequest.transformationType == 4) ? 1 : 0;
        ArrayList<Transformation> transformations = imageRequest.transformations;
        if (transformations != null && transformations.size() > 0) {
            count += transformations.size();
        }
        Transformation[] transformationArray = new Transformation[count];
        int type = imageRequest.transformationType;
        if (type != 1) {
            if (type != 2) {
                if (type == 3) {
                    transformationArray[0] = new CenterCrop();
                } else if (type == 4) {
                    if (imageRequest.context == null) {
                        imageRequest.context = AppContext.applicationContext();
                    }
                    BitmapPool bitmapPool = Glide.get(imageRequest.context).getBitmapPool();
                    RoundedTransformation roundedTransformation = new RoundedTransformation();
                    roundedTransformation.bitmapPool = bitmapPool;
                    transformationArray[0] = roundedTransformation;
                } else {
                    index = 0;
                }
            } else {
                // Circle crop is applied as an option rather than an array entry, which is why
                // type 2 reserves no slot.
                baseRequestOptions = (RequestOptions) baseRequestOptions.circleCrop();
                index = 0;
            }
        } else {
            transformationArray[0] = new RoundedCornersTransformation(imageRequest.cornerRadius, 0, RoundedCornersTransformation.CornerType.ALL);
            index = 1;
        }
        if (transformations != null && transformations.size() > 0) {
            for (Object transformation : transformations) {
                transformationArray[index] = (Transformation) transformation;
                index++;
            }
        }
        // An empty array skips transform; otherwise the built-in transformation comes first and
        // the extra ones follow in list order.
        BaseRequestOptions transformedOptions = count != 0 ? (RequestOptions) baseRequestOptions.transform(transformationArray) : baseRequestOptions;
        if (!TextUtils.isEmpty(null)) {
            try {
                Uri thumbnailUri = Uri.parse(null);
                if (imageRequest.context == null) {
                    imageRequest.context = AppContext.applicationContext();
                }
                RequestManager thumbnailManager = Glide.with(imageRequest.context);
                RequestBuilder thumbnailBuilder;
                if (resourceClass == Bitmap.class) {
                    thumbnailBuilder = thumbnailManager.asBitmap();
                } else {
                    if (resourceClass != Drawable.class) {
                        throw new IllegalStateException("excepted resource type");
                    }
                    thumbnailBuilder = thumbnailManager.asDrawable();
                }
                requestBuilder.thumbnail(thumbnailBuilder.load(thumbnailUri));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Every request runs at IMMEDIATE priority.
        RequestOptions requestOptions = (RequestOptions) transformedOptions.priority(Priority.IMMEDIATE);
        // Skipping the cache bypasses both the memory cache and the disk cache.
        if (imageRequest.skipCache) {
            requestOptions = requestOptions.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        RequestListener requestListener = imageRequest.requestListener;
        if (requestListener != null) {
            requestBuilder = requestBuilder.listener(requestListener);
        }
        View view = imageRequest.target;
        if (view instanceof ImageView) {
            // Cross-fade loads keep the original source data in the disk cache, unless caching is
            // skipped.
            if (imageRequest.crossFade && !imageRequest.skipCache) {
                requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.DATA);
            }
            try {
                requestBuilder.apply(requestOptions).into((ImageView) view);
            } catch (Throwable e) {
                Log.w("ZbImageLoader", "request e:" + e);
            }
        }
    }

    /**
     * Mutable settings filled in by the caller. Each into call builds a fresh ImageRequest from
     * the current values and starts it.
     */
    public static final class Builder<ResourceType> {
        public Context context;
        public String url;
        public File file;
        public int placeholderResId;
        public View target;
        public RequestListener requestListener;
        public int errorResId;
        public int overrideSize;
        public int transformationType;
        public int cornerRadius;
        public boolean crossFade;
        public boolean skipCache;
        public Class<?> resourceClass;

        public void into(View target) {
            this.target = target;
            ImageRequest.load(new ImageRequest(this));
        }

        /**
         * Same as into, but crossFade is turned on and stays on in this builder for any later
         * calls.
         */
        public void intoFromPreloadFirst(View target) {
            this.target = target;
            this.crossFade = true;
            ImageRequest.load(new ImageRequest(this));
        }
    }
}
