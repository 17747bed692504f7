package unnamed;

import android.content.Context;
import android.os.Build;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The Huawei push channel (type 9). HMS hands its token and messages to HuaweiPushMessageService and
 * clicks to HuaweiDeepLinkActivity, which pass them on to the callbacks kept here.
 */
public final class PushRegistry implements PushChannel {
    @Nullable
    public static PushAnalyticsReporter pushCallback;
    @Nullable
    public static PushTokenListener pushListener;

    @Override
    public int getChannel() {
        return 9;
    }

    @Override
    public void setMessageHandler(@NotNull PushTokenListener clocks) {
        pushListener = clocks;
    }

    /** HMS sends the token to HuaweiPushMessageService.onNewToken once the app runs on a Huawei phone. */
    @Override
    public void register(@NotNull Context context) {
    }

    @Override
    public void setResultCallback(@Nullable PushAnalyticsReporter reporter) {
        pushCallback = reporter;
    }

    @Override
    public boolean isAvailable(@NotNull Context context) {
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        return manufacturer.contains("huawei") || manufacturer.contains("honor");
    }

    @Override
    public void setPushEnabled(@NotNull Context context, boolean enabled) {
    }

    @Override
    public void turnOff(@NotNull Context context) {
    }
}
