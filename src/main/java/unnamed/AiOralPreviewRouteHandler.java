/*
 * Handles native routes matching RouteConstants.VALID_PATTERNS. It reads url, title and a
 * hide-navigation flag from the route parameters and starts the preview web app activity with
 * them.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class AiOralPreviewRouteHandler implements NativeRouteHandler, BizLoggable {
    @NotNull
    public final PreviewBizTag bizTag = new PreviewBizTag();

    @NotNull
    public final String[] validPatterns = RouteConstants.VALID_PATTERNS;

    @Override
    @NotNull
    public BizTag getBizTag() {
        return this.bizTag;
    }

    @Override
    @NotNull
    public String[] getValidNativePatterns() {
        return this.validPatterns;
    }

    @Override
    public boolean route(@NotNull String path, @NotNull Map<String, String> map, @Nullable Object extra) {
        // An empty decoded url stops here and returns false, reporting the route as not handled;
        // title and the flag are read only once a url exists.
        String decodedParam = UrlParamUtils.getDecodedParam("url", map);
        if (decodedParam.length() == 0) {
            BizLoggable.Companion.logger(this).info("url is empty, skip route");
            return false;
        }
        String decodedParam2 = UrlParamUtils.getDecodedParam("title", map);
        boolean booleanParam = UrlParamUtils.getBooleanParam(RouteConstants.HIDE_NAVIGATION_PARAM, map);
        BizLoggable.Companion.logger(this).info("url: " + decodedParam + " title: " + decodedParam2 + " hideNavigation: " + booleanParam);
        Context appContext = AppContextUtils.getAppContext();
        // The three values are forwarded under the same keys they were read from, and the request
        // is started from the application context.
        RouteRequest request = RouterServiceLocator.newRequest("/bizAiOralApi/PreviewWebAppActivity");
        request.withParam("url", decodedParam);
        request.withParam("title", decodedParam2);
        request.withParam(RouteConstants.HIDE_NAVIGATION_PARAM, booleanParam);
        request.start(appContext);
        // true reports that this route was handled.
        return true;
    }
}
