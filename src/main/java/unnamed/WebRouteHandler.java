package unnamed;

import android.text.TextUtils;

import com.zebra.service.webapp.WebAppPageRouterHelper;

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
        // Opens the decoded url in the web screen with the decoded title and hideNavigation flag;
        // a route without a url is not handled.
        String url = UrlParamUtils.getDecodedParam("url", map);
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        WebAppPageRouterHelper.startWebAppActivity(null, url, UrlParamUtils.getBooleanParam("hideNavigation", map),
                UrlParamUtils.getDecodedParam("title", map), false, null, -1, 193);
        return true;
    }
}
