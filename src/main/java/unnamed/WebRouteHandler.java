package unnamed;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WebRouteHandler implements NativeRouteHandler {
    @Override
    @NotNull
    public final String[] getValidNativePatterns() {
        // Paths matching these patterns are routed here.
        return CommonHelper2.h5UrlKeys;
    }

    @Override
    public final boolean route(@NotNull String path, @NotNull Map<String, String> map, @Nullable Object extra) {
        // Passes the decoded title, url and hideNavigation flag with three null arguments; the
        // navigator's result is the route result.
        return WebPageNavigator.open(UrlParamUtils.getDecodedParam("title", map), UrlParamUtils.getDecodedParam("url", map), UrlParamUtils.getBooleanParam("hideNavigation", map), null, null, null);
    }
}
