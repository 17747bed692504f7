/*
 * Adapts an OkHttp Call to Cancellable, so cancelling forwards to the call; the constructor
 * rejects a null call.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

public final class OkHttpCancellable implements Cancellable {
    @NotNull
    public final Call call;
    
    public OkHttpCancellable(@NotNull Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        this.call = call;
    }
    
    @Override
    public final void cancel() {
        this.call.cancel();
    }
}
