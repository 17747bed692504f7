/*
 * Opens app asset streams for URI strings: the URI's host and path are joined and looked up under
 * the assetsDir folder of the app's assets. A null URI, or any failure while opening, yields null
 * rather than an exception, so callers must treat null as not found.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AssetUriLoader implements StreamSource {

    @NotNull
    public final Context context;

    @NotNull
    public final String assetsDir;

    public AssetUriLoader(@NotNull Context context, @NotNull String assetsDir) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.assetsDir = assetsDir;
    }

    @Override
    @Nullable
    public final InputStream openStream(@Nullable String uriString) {
        InputStream inputStream = null;
        if (uriString == null) {
            return null;
        }
        Uri uri = Uri.parse(uriString);
        StringBuilder pathBuilder = new StringBuilder();
        String host = uri.getHost();
        if (host == null) {
            host = "";
        }
        pathBuilder.append(host);
        pathBuilder.append(uri.getPath());
        try {
            inputStream = this.context.getAssets().open(this.assetsDir + "/" + pathBuilder.toString());
        } catch (Throwable ignored) {
        }
        return inputStream;
    }
}
