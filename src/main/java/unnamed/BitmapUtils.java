/*
 * Decodes an image behind a content Uri into a downsampled, upright Bitmap, and offers a uniform
 * scale-down helper. loadBitmap gets the rotation from readOrientation's provider query, falling
 * back to the EXIF tag at the Uri's path. It then decodes only the bounds to pick a sample size,
 * and decodes again from a fresh stream before rotating. All reads go through the application
 * context's ContentResolver.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {

    /**
     * Static synchronized, so concurrent loads are serialized on the class lock; an IOException
     * from opening a stream propagates, and a failed decode returns null.
     */
    public static synchronized Bitmap loadBitmap(Uri uri, int maxWidth, int maxHeight, boolean keepRatio) throws IOException {
        int rotation = readOrientation(uri);
        // -1 means the provider query gave no usable row, so the orientation is read from the file
        // path's EXIF data instead.
        if (rotation == -1) {
            String path = uri.getPath();

            try {
                ExifInterface ex = new ExifInterface(path);
                // A missing tag reads as 1, and any orientation other than the three plain
                // rotations, mirrored ones included, yields 0.
                int orientation = ex.getAttributeInt("Orientation", 1);
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotation = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotation = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotation = 270;
                        break;
                    default:
                        rotation = 0;
                        break;
                }
            } catch (IOException e) {
                IntParser.logError("YtkImageUtils", e);
                rotation = 0;
            }
        }

        IntParser.logInfo("YtkImageUtils", "uri is " + uri + "; rotate is  " + rotation);
        ContentResolver cr = AppContextUtils.getAppContext().getContentResolver();
        InputStream stream = cr.openInputStream(uri);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(stream, null, options);
        stream.close();
        float originalWidth;
        float originalHeight;
        // For 90 or 270 the stored sides swap so the limits apply to the upright image: a stored
        // 4000x3000 photo with rotation 90 counts as 3000 wide and 4000 tall.
        if (rotation != 90 && rotation != 270) {
            originalWidth = (float) options.outWidth;
            originalHeight = (float) options.outHeight;
        } else {
            originalWidth = (float) options.outHeight;
            originalHeight = (float) options.outWidth;
        }

        int sampleSize;
        // A limit of 0 or less means unset; with both limits set and keepRatio false, a fixed 1024
        // box replaces the limits. Example: upright 3000x4000, limits 1000x1000, keepRatio true
        // gives max(3, 4) = 4.
        if (maxWidth <= 0 && maxHeight > 0) {
            sampleSize = (int) Math.ceil((double) (originalHeight / (float) maxHeight));
        } else if (maxHeight <= 0 && maxWidth > 0) {
            sampleSize = (int) Math.ceil((double) (originalWidth / (float) maxWidth));
        } else if (keepRatio) {
            sampleSize = Math.max((int) Math.ceil((double) (originalWidth / (float) maxWidth)), (int) Math.ceil((double) (originalHeight / (float) maxHeight)));
        } else {
            sampleSize = Math.max((int) Math.ceil((double) (originalWidth / 1024.0F)), (int) Math.ceil((double) (originalHeight / 1024.0F)));
        }

        // A ratio of zero or less, such as from sizes left at -1 by a failed bounds decode,
        // becomes 1.
        if (sampleSize < 1) {
            sampleSize = 1;
        }

        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // The first stream was consumed by the bounds pass and closed, so the pixels need a new
        // one; finally closes it even when decoding throws.
        stream = cr.openInputStream(uri);
        Bitmap decodeStream;
        try {
            decodeStream = BitmapFactory.decodeStream(stream, null, options);
        } finally {
            stream.close();
        }
        if (decodeStream == null) {
            return null;
        } else {
            IntParser.logInfo("YtkImageUtils", "decode bitmap " + maxWidth + "*" + maxHeight + ": " + decodeStream.getWidth() + "*" + decodeStream.getHeight());
            int width = decodeStream.getWidth();
            int height = decodeStream.getHeight();
            Matrix matrix = new Matrix();
            matrix.postRotate((float) rotation);
            return Bitmap.createBitmap(decodeStream, 0, 0, width, height, matrix, true);
        }
    }

    /**
     * Returns the orientation column of the first row, or -1 when the query gives null or anything
     * throws, e.g. an empty cursor or a Uri without these columns; the path is only logged.
     */
    public static int readOrientation(Uri uri) {
        String[] projection = new String[]{"orientation", "_data"};
        ContentResolver cr = AppContextUtils.getAppContext().getContentResolver();

        try {
            Cursor cursor = cr.query(uri, projection, (String) null, (String[]) null, (String) null);
            if (cursor == null) {
                if (cursor != null) {
                    cursor.close();
                }
                return -1;
            }

            int orientation;
            try {
                cursor.moveToFirst();
                String path = cursor.getString(1);
                orientation = cursor.getInt(0);
                IntParser.logInfo("YtkImageUtils", " uri is " + uri + ". path is " + path + ". orientation is " + orientation);
            } catch (Throwable e) {
                // Closes the cursor before rethrowing to the outer catch, keeping a close failure
                // as a suppressed exception.
                try {
                    cursor.close();
                } catch (Throwable closeError) {
                    e.addSuppressed(closeError);
                }
                throw e;
            }
            cursor.close();
            return orientation;
        } catch (Throwable e) {
            IntParser.logError("YtkImageUtils", e);
            return -1;
        }
    }

    public static Bitmap scaleDown(Bitmap original, int maxWidth, int maxHeight) {
        Matrix matrix = new Matrix();
        int widthAndHeight = maxWidth;
        // The larger limit becomes one square bound, and a bitmap whose sides both fit it is
        // returned as is, e.g. 700x700 with limits 800x600.
        if (maxWidth <= maxHeight) {
            widthAndHeight = maxHeight;
        }

        if (original.getHeight() <= widthAndHeight && original.getWidth() <= widthAndHeight) {
            return original;
        } else {
            float xScale = (float) maxWidth / (float) original.getWidth();
            float yScale = (float) maxHeight / (float) original.getHeight();
            // The smaller ratio scales both axes so the aspect stays fixed: 1600x900 into 800x600
            // gives min(0.5, 0.667) = 0.5, i.e. 800x450.
            xScale = xScale < yScale ? xScale : yScale;
            matrix.postScale(xScale, xScale);

            Bitmap scaledBitmap;
            try {
                scaledBitmap = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
            } catch (Exception e) {
                IntParser.logError("YtkImageUtils", e);
                return original;
            }

            return scaledBitmap;
        }
    }
}
