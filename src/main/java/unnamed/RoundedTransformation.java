/*
 * Glide bitmap transformation configured through its public fields. It rescales the input, draws
 * it inset by margin with corners of radius radius, and squares off every corner not selected in
 * cornerType. equals, hashCode and updateDiskCacheKey all read the same five fields, so Glide's
 * memory and disk caches keep results for different settings apart.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Crops the input according to shape, then paints it through a shader into a rounded
 * rectangle on a transparent bitmap.
 */
public final class RoundedTransformation extends BitmapTransformation {
    /**
     * Prefix of the disk cache key; changing it makes entries written under the old key
     * unreachable.
     */
    private static final String ID = "jp.wasabeef.glide.transformations.RoundedCornersTransformation.1";

    public BitmapPool bitmapPool;
    /**
     * diameter only takes part in equality, hashing and cache keys; transform never reads it.
     */
    public float diameter;
    public float radius;
    public float margin;
    /**
     * Bit mask of the rounded corners: 1 top-left, 2 top-right, 4 bottom-left and 8 bottom-right.
     * Any bit left clear gets a square corner.
     */
    public int cornerType;
    public int shape;

    @Override
    public final Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                                             int outWidth, int outHeight) {
        Bitmap source;
        // shape 3 crops to fill, shape 2 fits inside; any other value fits to the centre.
        switch (shape) {
            case 3:
                source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
                break;
            case 2:
                source = TransformationUtils.centerInside(pool, toTransform, outWidth, outHeight);
                break;
            default:
                source = TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
                break;
        }
        // The output takes the rescaled source's size, which may differ from outWidth and
        // outHeight.
        Bitmap bitmap = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        // Alpha keeps the area outside the rounded shape, including the margin, transparent.
        bitmap.setHasAlpha(true);

        Canvas canvas = new Canvas(bitmap);
        // Adds anti-aliasing and bitmap filtering to every draw made on this canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The CLAMP shader maps the source at canvas coordinates, so each shape drawn with this
        // paint shows the matching part of the image.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        // The margin insets all four sides. For example, a 200×100 source with margin 10 is drawn
        // within (10,10)–(190,90).
        float right = source.getWidth() - margin;
        float bottom = source.getHeight() - margin;

        canvas.drawRoundRect(new RectF(margin, margin, right, bottom), radius, radius, paint);

        // Make the corners square.
        int notRoundedCorners = cornerType ^ 0xf;
        if ((notRoundedCorners & 1) != 0) {
            // Each square fills a radius-by-radius corner box with image pixels, covering the
            // rounded cut there.
            canvas.drawRect(new RectF(margin, margin, margin + radius, margin + radius), paint);
        }
        if ((notRoundedCorners & 2) != 0) {
            canvas.drawRect(new RectF(right - radius, margin, right, margin + radius), paint);
        }
        if ((notRoundedCorners & 4) != 0) {
            canvas.drawRect(new RectF(margin, bottom - radius, margin + radius, bottom), paint);
        }
        if ((notRoundedCorners & 8) != 0) {
            canvas.drawRect(new RectF(right - radius, bottom - radius, right, bottom), paint);
        }

        return bitmap;
    }

    /**
     * Equality and hashCode both use radius, diameter, margin, cornerType and shape, which keeps them
     * consistent when used as cache keys.
     */
    @Override
    public final boolean equals(Object o) {
        if (o instanceof RoundedTransformation) {
            RoundedTransformation other = (RoundedTransformation) o;
            // The floats are compared with ==, so two instances are equal only when their values
            // match exactly.
            return other.radius == radius && other.diameter == diameter
                    && other.margin == margin && other.cornerType == cornerType
                    && other.shape == shape;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The values are combined in float arithmetic, which near 4×10^8 can only step by 32, so
        // close settings may share a hash; equals still tells them apart.
        float hash = radius * 10000.0F + 425235636;
        hash = diameter * 1000.0F + hash;
        return (int) (margin * 100.0F + hash + cornerType * 10) * 31 + shape;
    }

    @NonNull
    @Override
    public final String toString() {
        return "RoundedTransformation(radius=" + radius + ", margin=" + margin + ", diameter=" + diameter
                + ", cornerType=" + cornerType + ")";
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key must change whenever radius, diameter, margin, cornerType or shape changes, or
        // cached output would be reused for other settings.
        messageDigest.update((ID + radius + diameter + margin + cornerType + "," + shape)
                .getBytes(Key.CHARSET));
    }
}
