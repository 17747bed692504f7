/*
 * Gives OkHttp one ApmCallEventListener per call. Each listener is built with that call and the
 * onCallFinish function, which takes NetworkMetrics and is shared by every listener this factory
 * makes.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import okhttp3.Call;
import okhttp3.EventListener;

import org.jetbrains.annotations.NotNull;

public final class ApmEventListenerFactory implements EventListener.Factory {

    @NotNull
    public final Function1<NetworkMetrics, Unit> onCallFinish;

    public ApmEventListenerFactory(@NotNull Function1<? super NetworkMetrics, Unit> onCallFinish) {
        Intrinsics.checkNotNullParameter(onCallFinish, "onCallFinish");
        // The cast from the wildcard type is unchecked, but it is harmless here because a function
        // accepting NetworkMetrics or a supertype can always be handed NetworkMetrics.
        this.onCallFinish = (Function1<NetworkMetrics, Unit>) onCallFinish;
    }

    @Override
    @NotNull
    public EventListener create(@NotNull Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        // Each call to create builds a new listener, so no two calls share one listener instance.
        return new ApmCallEventListener(this.onCallFinish, call);
    }
}
