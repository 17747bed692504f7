/*
 * Forwards ImageDecoder's header-decoded callback to FlutterJNI.a. It passes the decoder, the
 * image info and the source along with the native pointer given at construction.
 */
package unnamed;

import android.graphics.ImageDecoder;

import io.flutter.embedding.engine.FlutterJNI;

public final class HeaderDecodedCallback implements ImageDecoder.OnHeaderDecodedListener {
    /**
     * Kept unchanged and passed back on every callback.
     */
    public final long nativePtr;

    public HeaderDecodedCallback(long nativePtr) {
        this.nativePtr = nativePtr;
    }

    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        FlutterJNI.a(this.nativePtr, imageDecoder, imageInfo, source);
    }
}
