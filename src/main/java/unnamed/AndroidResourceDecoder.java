/*
 * Decodes "android.resource" URIs into resources of a requested size. handles accepts a source
 * only when its Uri scheme matches. decode asks the UriLoader for a Drawable resource and hands
 * it, with the bitmap pool and target size, to ResourceTransforms.convert. Both methods cast the
 * source to Uri.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public final class AndroidResourceDecoder implements ResourceDecoder {
    public final BitmapPool bitmapPool;
    public final UriLoader loader;
    
    public AndroidResourceDecoder(final UriLoader loader, final BitmapPool bitmapPool) {
        this.loader = loader;
        this.bitmapPool = bitmapPool;
    }
    
    @Override
    public final boolean handles(@NonNull final Object source, @NonNull final DecodeOptions options) throws IOException {
        // Because the constant is compared first, a Uri with a null scheme yields false.
        return "android.resource".equals(((Uri) source).getScheme());
    }
    
    @Override
    @Nullable
    public final LoadedResource decode(@NonNull final Object source, final int outWidth, final int outHeight, @NonNull final DecodeOptions options) throws IOException {
        final Uri uri = (Uri) source;
        final LoadedResource loadedResource = this.loader.load(uri, options);
        LoadedResource resource;
        // A null result from the loader passes through as null, so convert never receives a
        // missing drawable.
        if (loadedResource == null) {
            resource = null;
        }
        else {
            final Drawable drawable = (Drawable) loadedResource.get();
            resource = ResourceTransforms.convert(this.bitmapPool, drawable, outWidth, outHeight);
        }
        return resource;
    }
}
