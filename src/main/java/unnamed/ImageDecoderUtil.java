/*
 * Switches an ImageDecoder to the shared-memory allocator for the bitmaps it decodes.
 */
package unnamed;

import android.graphics.ImageDecoder;

public final class ImageDecoderUtil {
    public static void useSharedMemoryAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_SHARED_MEMORY);
    }
}
