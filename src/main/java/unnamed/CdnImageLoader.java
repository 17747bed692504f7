/*
 * Moves images under the configured cdn host's /android/tarzan/images/ path to the cdn_alt host,
 * and runs requests on the shared default OkHttp client.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallenix.android.network.api.okhttp.GlobalOkHttpManager;

import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.Call;
import okhttp3.Request;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class CdnImageLoader implements ImageNetworkProvider {

    @Override
    @Nullable
    public final String rewriteUrl(@NotNull String imageUrl) {
        // Only images on the primary CDN are moved to the alternative host
        if (!imageUrl.startsWith("https://" + AppConfigs.instance.getConfigs().get("cdn") + "/android/tarzan/images/")) {
            // Any other URL yields null.
            return null;
        }
        try {
            String host = AppConfigs.instance.getConfigs().get("cdn_alt");
            URL url = new URL(imageUrl);
            return new URL(url.getProtocol(), host, url.getPort(), url.getFile()).toString();
        } catch (MalformedURLException e) {
            // A malformed URL is logged and yields null.
            IntParser.logError(AppConfigs.class, e);
            return null;
        }
    }

    @Override
    @NotNull
    public final Call newCall(@NotNull Request request) {
        return GlobalOkHttpManager.getDefaultClient().newCall(request);
    }
}
