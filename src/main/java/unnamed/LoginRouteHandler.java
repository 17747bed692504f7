/*
 * Native route handler for one path pattern. When a user is logged in, it calls the login router
 * with the app context, the current profile and 504, then reports the route as handled. Otherwise
 * it declines.
 */
package unnamed;

import android.content.Context;

import com.zebra.service.account.AccountServiceApi;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoginRouteHandler implements NativeRouteHandler {

    @Override
    @NotNull
    public final String[] getValidNativePatterns() {
        // The edit-profile path (the key the service registry gives this route)
        return new String[]{"editProfile"};
    }

    @Override
    public final boolean route(@NotNull String path, @NotNull Map<String, String> params, @Nullable Object result) {
        AccountServiceApi api = AccountServiceApi.INSTANCE;
        // Returning false leaves the route for other handling when nobody is logged in.
        if (!api.getUserLogic().isLogin()) {
            return false;
        }
        Context context = AppContextUtils.getAppContext();
        LoginRouter.login(context, api.getUserLogic().getProfile(), 504);
        return true;
    }
}
