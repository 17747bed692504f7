/*
 * Push channel wrapper that forwards every call to a delegate PushChannel except isAvailable,
 * which answers true regardless of the delegate. register declares VivoPushException, so callers
 * of this class must handle that checked exception.
 */
package unnamed;

import android.content.Context;

import com.vivo.push.util.VivoPushException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ForwardingPushChannel implements PushChannel {
    @NotNull
    public final PushChannel delegate;

    public ForwardingPushChannel(@NotNull PushChannel delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean isAvailable(@NotNull Context context) {
        // The delegate's own availability is never consulted.
        return true;
    }

    @Override
    public void setPushEnabled(@NotNull Context context, boolean enabled) {
        delegate.setPushEnabled(context, enabled);
    }

    @Override
    public void turnOff(@NotNull Context context) {
        delegate.turnOff(context);
    }

    @Override
    public int getChannel() {
        return delegate.getChannel();
    }

    @Override
    public void setMessageHandler(@NotNull PushTokenListener listener) {
        delegate.setMessageHandler(listener);
    }

    @Override
    public void register(@NotNull Context context) throws VivoPushException {
        // Any exception from the delegate propagates unchanged.
        delegate.register(context);
    }

    @Override
    public void setResultCallback(@Nullable PushAnalyticsReporter callback) {
        delegate.setResultCallback(callback);
    }
}
