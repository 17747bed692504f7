/*
 * Push channel 10, for vivo phones. isAvailable requires both a manufacturer name containing
 * "vivo" and the vivo push client reporting support, and register initialises that client.
 * setPushEnabled switches the SDK's command service and the receiver component together. The
 * reporter and the message handler live in static fields, so the last value set is shared by every
 * instance.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Build;

import com.vallenix.android.solar.push.vivo.component.PushMessageReceiverImpl;
import com.vivo.push.PushClient;
import com.vivo.push.sdk.service.CommandClientService;
import com.vivo.push.util.VivoPushException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.text.StringsKt;

public final class VivoPushChannel implements PushChannel
{
    @Nullable
    public static PushAnalyticsReporter reporter;
    @Nullable
    public static PushTokenListener messageHandler;
    
    @Override
    public int getChannel() {
        return 10;
    }
    
    @Override
    public boolean isAvailable(@NotNull final Context context) {
        final String manufacturer = Build.MANUFACTURER;
        Intrinsics.checkNotNullExpressionValue(manufacturer, "MANUFACTURER");
        // Lowercasing with the default locale lets "VIVO" or "Vivo" match; any manufacturer name
        // containing "vivo" is accepted.
        final String lowerCase = manufacturer.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
        if (StringsKt.contains(lowerCase, "vivo", false) && PushClient.getInstance(context.getApplicationContext()).isSupport()) {
            SolarLog.logDebug("VPushTarget", "Vivo push is support this phone");
            return true;
        }
        SolarLog.logDebug("VPushTarget", "This vivo push is not support this phone");
        return false;
    }
    
    @Override
    public void register(@NotNull final Context context) throws VivoPushException {
        SolarLog.logDebug("VPushTarget", "start initSDK.....");
        // A VivoPushException from initialize is not caught here and reaches the caller.
        PushClient.getInstance(context.getApplicationContext()).initialize();
    }
    
    @Override
    public void setMessageHandler(@NotNull final PushTokenListener messageHandler) {
        VivoPushChannel.messageHandler = messageHandler;
    }
    
    @Override
    public void setPushEnabled(@NotNull final Context context, final boolean enabled) {
        // Both components follow the same flag, so the service and the receiver are always
        // switched together.
        AppUtils2.setComponentEnabled(context, CommandClientService.class, enabled);
        AppUtils2.setComponentEnabled(context, PushMessageReceiverImpl.class, enabled);
    }
    
    @Override
    public void setResultCallback(@Nullable final PushAnalyticsReporter reporter) {
        VivoPushChannel.reporter = reporter;
    }
    
    @Override
    public void turnOff(@NotNull final Context context) {
        SolarLog.logDebug("VPushTarget", "start registerSDK.....");
        PushClient.getInstance(context.getApplicationContext()).turnOnPush(new PushActionCallback(context, this));
    }
}
