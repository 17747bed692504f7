/*
 * Crops a bitmap to a circle. The source is scaled to cover a square whose side is the smaller
 * requested dimension, centered in it, and drawn over a filled circle into a pooled bitmap that
 * has alpha. The Lock from y04 is held around the canvas drawing. The intermediate bitmap from
 * y04.e goes back to the pool when it is not the input. Because equals, hashCode and the digest
 * bytes are the same for every instance, all instances count as one cache key.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;

public final class CircleCrop extends BitmapTransformation {

	public static final byte[] b = "com.bumptech.glide.load.resource.bitmap.CircleCrop.1".getBytes(lu1.a_5);

	@Override
	public final Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
		Paint DEFAULT_DRAW_PAIN = y04.a;
		// The result is square: a 200x100 request gives a 100x100 bitmap whose circle has center
		// and radius 50.
		int outDiameter = Math.min(outWidth, outHeight);

		float outCenter = (float) (outDiameter) / 2;

		int inWidth = bitmap.getWidth();
		int inHeight = bitmap.getHeight();

		float scaleX = (float) outDiameter / inWidth;
		float scaleY = (float) outDiameter / inHeight;
		// The larger scale makes the image cover the whole square and crops the overflow. Example:
		// a 100x50 source and diameter 100 give scaleX 1 and scaleY 2, so scale is 2, the size is
		// 200x100, scaledX is -50 and scaledY is 0.
		float scale = Math.max(scaleX, scaleY);

		float scaledWidth = scale * inWidth;
		float scaledHeight = scale * inHeight;
		float scaledX = ((float) outDiameter - scaledWidth) / 2;
		float scaledY = ((float) outDiameter - scaledHeight) / 2;

		RectF outRect = new RectF(scaledX, scaledY, scaledX + scaledWidth, scaledY + scaledHeight);
		final Bitmap toTransform = y04.e(pool, bitmap);
		// An RGBA_F16 source keeps that config; any other config gets ARGB_8888.
		final Bitmap result = pool.e(outDiameter, outDiameter,
				!Bitmap.Config.RGBA_F16.equals(bitmap.getConfig()) ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGBA_F16);
		result.setHasAlpha(true);
		final Lock lock = y04.d;
		lock.lock();
		try {
			Canvas canvas = new Canvas(result);
			canvas.drawCircle(outCenter, outCenter, outCenter, y04.b);
			canvas.drawBitmap(toTransform, null, outRect, y04.c);
			canvas.setBitmap(null);
		} finally {
			lock.unlock();
		}
		// Only a separate bitmap made by y04.e is pooled; the caller's bitmap is left alone.
		if (!toTransform.equals(bitmap))
			pool.put(toTransform);
		return result;
	}

	@Override
	public final boolean equals(Object o) {
		return o instanceof CircleCrop;
	}

	@Override
	public final int hashCode() {
		return 1101716364;
	}

	@Override
	public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
		messageDigest.update(b);
	}
}
