package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Network side of the bitmap cache: which URL to fetch an image from, and the calls that fetch it.
 */
public interface ImageNetworkProvider {
    /** The URL to use instead of imageUrl, or null to keep imageUrl. */
    @Nullable
    String rewriteUrl(@NonNull String imageUrl);

    @NonNull
    Call newCall(@NonNull Request request);
}
