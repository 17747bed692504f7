/*
 * Push channel built on the MT push SDK, configured through static fields that must be set before
 * register runs. register configures the SDK's app key, channel, debug mode and host address, then
 * initializes it. It then sends message code 1997 to the SDK's remote process and subscribes a
 * PushMessageObserver. setPushEnabled toggles the receiver and service components together. The
 * token listener and the analytics callback are kept in static fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.engagelab.privates.common.api.MTCommonPrivatesApi;
import com.engagelab.privates.common.observer.MTObservable;
import com.engagelab.privates.core.api.Address;
import com.engagelab.privates.core.api.MTCorePrivatesApi;
import com.engagelab.privates.push.api.MTPushPrivatesApi;
import com.vallenix.android.solar.push.aurora.AuroraUserReceiver;
import com.vallenix.android.solar.push.aurora.AuroraUserService;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AuroraPushChannel implements PushChannel {
    @Nullable
    public static PushAnalyticsReporter pushCallback;
    @Nullable
    public static PushTokenListener pushListener;
    /**
     * Empty by default. configure passes the key to the SDK only when it is not blank, and does
     * the same for appChannel.
     */
    @NotNull
    public static String appKey = "";
    @NotNull
    public static String appChannel = "";
    /**
     * Switches both the default host and the report URL to the test host name.
     */
    public static boolean useTestHost;

    @Override
    public final boolean isAvailable(@NotNull Context context) {
        // Reports the channel as available on any device without inspecting the context.
        return true;
    }

    @Override
    public final void setPushEnabled(@NotNull Context context, boolean enabled) {
        // Both components are switched with the same flag, so the receiver and the service are
        // always enabled or disabled together.
        AppUtils2.setComponentEnabled(context, AuroraUserReceiver.class, enabled);
        AppUtils2.setComponentEnabled(context, AuroraUserService.class, enabled);
    }

    /**
     * Intentionally empty: turning this channel off has no effect.
     */
    @Override
    public final void turnOff(@NotNull Context context) {
    }

    @Override
    public final int getChannel() {
        return 11;
    }

    @Override
    public final void setMessageHandler(@NotNull PushTokenListener listener) {
        pushListener = listener;
    }

    @Override
    public final void register(@NotNull Context context) {
        // Configuration and SDK init happen before the remote-process message is sent and before
        // the observer is attached.
        PushConfigurator.configure(context);
        MTCommonPrivatesApi.sendMessageToRemoteProcess(context, 1997, null);
        MTObservable.getInstance().observer(context, new PushMessageObserver());
    }

    @Override
    public final void setResultCallback(@Nullable PushAnalyticsReporter callback) {
        pushCallback = callback;
    }

    public static final class PushConfigurator {
        public static void configure(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Blank-checked so that an unset key or channel is never passed to the SDK.
            if (!KotlinStringUtils.isBlank(appKey)) {
                MTCorePrivatesApi.configAppKey(context, appKey);
            }
            if (!KotlinStringUtils.isBlank(appChannel)) {
                MTCorePrivatesApi.configAppChannel(context, appChannel);
            }
            // Debug mode follows the app-wide SolarLog flag.
            MTCorePrivatesApi.configDebugMode(context, SolarLog.debugEnabled);
            MTCorePrivatesApi.configAddress(context, new Address().setDefaultHost(useTestHost ? "push-test.example" : "push.example").setDefaultPort(3000).setDefaultReportUrl("https://" + (useTestHost ? "push-test.example" : "push.example") + ":8443"));
            // Init runs last, after every config call above has been applied.
            MTPushPrivatesApi.init(context);
        }
    }
}
