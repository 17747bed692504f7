/*
 * Writes a Bitmap to a file path in the given format at quality 90. It returns true on success, or
 * false after logging any exception under the tag ShareCaptureHelper.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.FileOutputStream;

public abstract class BitmapFileWriter extends FileWriterBase {
    public static boolean saveBitmap(Bitmap bitmap, String str, Bitmap.CompressFormat compressFormat) {
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(str);
            try {
                // Android ignores the quality value for lossless formats such as PNG.
                bitmap.compress(compressFormat, 90, fileOutputStream);
                fileOutputStream.flush();
            } finally {
                // Closing in finally releases the file even when compress or flush throws, and a
                // close failure is also caught below and gives false.
                fileOutputStream.close();
            }
            return true;
        } catch (Exception e) {
            IntParser.e("ShareCaptureHelper", e);
            return false;
        }
    }
}
