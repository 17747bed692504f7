/*
 * Handles the commodityList native route by opening a web page whose URL comes from the web app
 * manager's entry for page_ip_mall. route returns true only when that URL is non-empty and the web
 * activity has been started. Otherwise it returns false and opens nothing.
 */
package unnamed;

import android.text.TextUtils;

import com.zebra.service.webapp.WebAppPageRouterHelper;
import com.zebra.service.webapp.WebAppServiceApi;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MallPageRouter implements NativeRouteHandler {

    @Override
    public final boolean route(@NotNull String path, @NotNull Map<String, String> params, @Nullable Object obj) {
        NullChecks.checkNotNullParameter(path, "path");
        ServiceLocator.getInstance();
        String string = WebAppServiceApi.INSTANCE.getWebAppManager().getEntryUrl("page_ip_mall", true);
        // TextUtils.isEmpty treats null and an empty string alike, so either one makes the route
        // report failure.
        if (!TextUtils.isEmpty(string)) {
            WebAppPageRouterHelper.startWebAppActivity(null, string, true, null, false, null, 0, 249);
            return true;
        }
        return false;
    }

    @Override
    @NotNull
    public final String[] getValidNativePatterns() {
        // The route's pattern, as SolarLogger.commodityListKeys holds it
        return new String[]{"commodityList"};
    }
}
