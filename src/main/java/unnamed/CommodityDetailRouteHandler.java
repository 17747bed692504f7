/*
 * Routes the commodity-detail native pattern to a web-app page. It reads the id parameter, asks
 * the web-app manager for that commodity's detail URL, and opens the URL in a web-app activity.
 */
package unnamed;

import android.text.TextUtils;

import com.zebra.service.webapp.WebAppPageRouterHelper;
import com.zebra.service.webapp.WebAppServiceApi;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
public final class CommodityDetailRouteHandler implements NativeRouteHandler {

    @Override
    @NotNull
    public String[] getValidNativePatterns() {
        // The commodity detail path (the key the service registry gives this route)
        return new String[]{"commodityDetail"};
    }

    @Override
    public boolean route(@NotNull String path, @NotNull Map<String, String> params, @Nullable Object extra) {
        Intrinsics.checkNotNullParameter(path, "path");
        // -1 is the fallback handed to the parser, so a fallback result fails the positive check
        // below, just as zero and negative ids do.
        int commodityId = IntParser.parseInt(-1, params.get("id"));
        if (commodityId > 0) {
            ServiceLocator.getInstance();
            String detailUrl = WebAppServiceApi.INSTANCE.getWebAppManager().getCommodityDetailUrl(commodityId);

            // 如果成功获取到URL，则打开对应页面
            if (!TextUtils.isEmpty(detailUrl)) {
                // Only the URL varies here; the other arguments are fixed for every commodity,
                // with null context and options.
                WebAppPageRouterHelper.startWebAppActivity(
                    null,
                    detailUrl,
                    true,
                    null,
                    false,
                    null,
                    0,
                    249
                );
                // True reports the route as handled. A non-positive id or an empty URL ends in
                // false instead.
                return true;
            }
        }
        return false;
    }
}
