/*
 * Opens a content URI as an AssetFileDescriptor in read mode for the UriDataLoader base class,
 * which receives the resolver and URI in the constructor. openData turns a null result from the
 * resolver into a FileNotFoundException naming the URI, so callers never get null, and closeData
 * closes the descriptor openData returned.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class AssetFileDescriptorLoader extends UriDataLoader {
    @Override // unnamed.UriDataLoader
    public final void closeData(Object data) throws IOException {
        ((AssetFileDescriptor) data).close();
    }

    @Override // unnamed.UriDataLoader
    public final Object openData(ContentResolver contentResolver, Uri uri) throws FileNotFoundException {
        AssetFileDescriptor openAssetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
        if (openAssetFileDescriptor != null) {
            return openAssetFileDescriptor;
        }
        throw new FileNotFoundException(ShareWebAppHelper.concatWithUri("FileDescriptor is null for: ", uri));
    }

    @Override // unnamed.UriDataLoader
    @NonNull
    public final Class<AssetFileDescriptor> getDataClass() {
        return AssetFileDescriptor.class;
    }

    public AssetFileDescriptorLoader(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }
}
