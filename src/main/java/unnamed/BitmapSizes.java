/*
 * Reports how many bytes a Bitmap occupies. It refuses recycled bitmaps, and when the platform
 * byte count cannot be read it falls back to an estimate from width and height.
 */
package unnamed;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;

public final class BitmapSizes {
    public static final int getByteCount(@NotNull Bitmap bitmap) {
        // A recycled bitmap gets no size; the exception message lists the bitmap with its
        // dimensions and config.
        if (bitmap.isRecycled()) {
            StringBuilder sb = new StringBuilder();
            sb.append("Cannot obtain size for recycled bitmap: ");
            sb.append(bitmap);
            sb.append(" [");
            sb.append(bitmap.getWidth());
            sb.append(" x ");
            sb.append(bitmap.getHeight());
            sb.append("] + ");
            sb.append(bitmap.getConfig());
            throw new IllegalStateException(sb.toString().toString());
        }
        try {
            return bitmap.getAllocationByteCount();
        } catch (Exception e) {
            // Fall back to an estimate from the dimensions and the bytes per pixel of the config
            int pixelCount = bitmap.getWidth() * bitmap.getHeight();
            Bitmap.Config config = bitmap.getConfig();
            // For example, a 100 x 50 RGB_565 bitmap gives 5000 pixels * 2 = 10000 bytes;
            // ARGB_8888, a null config and any unlisted config all count as 4 bytes.
            int bytesPerPixel;
            if (config == Bitmap.Config.ALPHA_8) {
                bytesPerPixel = 1;
            } else if (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) {
                bytesPerPixel = 2;
            } else if (config == Bitmap.Config.RGBA_F16) {
                bytesPerPixel = 8;
            } else {
                bytesPerPixel = 4;
            }
            return pixelCount * bytesPerPixel;
        }
    }
}
