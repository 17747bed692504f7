/*
 * Runs a callback at most once, passing it the stored delay and the throwable given to the first
 * fire call.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class OneShotCallback {
    public final long delayMillis;
    @NotNull
    public final Function2<Long, Throwable, kotlin.Unit> onTimeout;
    @NotNull
    public final AtomicBoolean fired;

    public OneShotCallback(long delayMillis, @NotNull Function2<? super Long, ? super Throwable, kotlin.Unit> onTimeout) {
        this.delayMillis = delayMillis;
        this.onTimeout = (Function2<Long, Throwable, kotlin.Unit>) onTimeout;
        fired = new AtomicBoolean(false);
    }

    public final void fire(@Nullable Throwable e) {
        // compareAndSet lets exactly one caller flip fired from false to true, even across
        // threads; later calls do nothing, whatever throwable they pass.
        if (fired.compareAndSet(false, true)) {
            // The delay is boxed to a Long to match Function2's object parameters.
            Long delay = this.delayMillis;
            this.onTimeout.invoke(delay, e);
        }
    }
}
