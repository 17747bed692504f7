/*
 * Supplies a Bitmap on request, and getBitmap may return null.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public interface BitmapProvider {
   @Nullable
   Bitmap getBitmap();

   public interface Listener {

   }
}
