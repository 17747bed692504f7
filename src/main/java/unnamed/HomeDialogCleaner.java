/*
 * On user logout, clears the home dialog helper obtained from HomeSupportServiceApi.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import com.zebra.biz.home.support.HomeSupportServiceApi;

@StabilityInferred(parameters = 1)
public final class HomeDialogCleaner implements UserLogoutListener {
    @Override
    public final void onUserLogout() {
        HomeSupportServiceApi.INSTANCE.getHomeDialogHelper().clear();
    }
}
