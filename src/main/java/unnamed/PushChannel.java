/*
 * Contract for a push-notification channel. It covers a channel number, registration with a
 * Context, an availability check, enabling, disabling and turning off push, and hooks for a token
 * listener and a result reporter.
 */
package unnamed;

import android.content.Context;

import com.vivo.push.util.VivoPushException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PushChannel {
    
    int getChannel();
    
    void setMessageHandler(@NotNull final PushTokenListener clocks);
    
    /**
     * Registration may fail with VivoPushException.
     */
    void register(@NotNull final Context context) throws VivoPushException;
    
    /**
     * Null is accepted, so the result reporter is optional.
     */
    void setResultCallback(@Nullable final PushAnalyticsReporter pushAnalyticsReporter);
    
    boolean isAvailable(@NotNull final Context context);
    
    void setPushEnabled(@NotNull final Context context, final boolean enabled);
    
    void turnOff(@NotNull final Context context);
}
