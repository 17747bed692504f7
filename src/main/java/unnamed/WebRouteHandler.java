package unnamed;

import android.text.TextUtils;

import com.zebra.service.web.router.WebPageRouter;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WebRouteHandler implements NativeRouteHandler {
    @Override
    @NotNull
    public final String[] getValidNativePatterns() {
        // Paths matching these patterns are routed here (as CommonHelper2.h5UrlKeys holds them).
        return new String[]{"h5", "url"};
    }

    @Override
    public final boolean route(@NotNull String path, @NotNull Map<String, String> map, @Nullable Object extra) {
        // Opens the decoded url in the share-able web page with the decoded title and hideNavigation
        // flag, landscape and background colour as WebUrlBuilder writes them; a route without a url is
        // not handled.
        String url = UrlParamUtils.getDecodedParam("url", map);
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        WebPageRouter.startGeneralShareWebAppActivity(null, url, UrlParamUtils.getDecodedParam("title", map),
                UrlParamUtils.getBooleanParam("hideNavigation", map), UrlParamUtils.getBooleanParam("is_landscape", map),
                UrlParamUtils.getDecodedParam("background_color", map), null, null, 193);
        return true;
    }
}
