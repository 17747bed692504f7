/*
 * Event listener factory that returns the same wrapped listener for every call.
 */
package unnamed;


import okhttp3.Call;
import okhttp3.EventListener;

import kotlin.jvm.internal.Intrinsics;
public final class OkHttpEventListenerFactory implements EventListener.Factory {
    public final EventListener delegate;

    public OkHttpEventListenerFactory(EventListener httpEventListener) {
        this.delegate = httpEventListener;
    }

    @Override
    public final EventListener create(Call it) {
        // The one listener is shared across all calls, including concurrent ones.
        EventListener eventListener = this.delegate;
        Intrinsics.checkNotNullParameter(it, "it");
        return eventListener;
    }
}
