/*
 * Registers the lifecycle callback during the launch check, but only when the common config's
 * lifecycle-callback switch is enabled; otherwise nothing is registered.
 */
package unnamed;

import com.zebra.android.lib.libCommon.LibCommonConfigManager;

public final class LifecycleConfigCallback extends AttachedActivityHelper {

    @Override
    public final void onLaunchCheck() {
        if (LibCommonConfigManager.getInstance().getZLifecycleCallbackConfig().isEnabled()) {
            registerCallback();
        }
    }
}
