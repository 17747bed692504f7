/*
 * Adapts an OkHttp Callback into one three-argument function, called with the stored callId, an
 * HTTP status code and an IOException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public final class UploadStatusCallback implements Callback {
    public final Function3<Long, Integer, IOException, Unit> callback;
    /**
     * Passed back on every call, so the function can tell which request finished.
     */
    public final long callId;

    public UploadStatusCallback(@NotNull Function3<? super Long, ? super Integer, ? super IOException, Unit> callback, long callId) {
        this.callback = (Function3<Long, Integer, IOException, Unit>) callback;
        this.callId = callId;
    }

    @Override // okhttp3.Callback
    public void onFailure(@NotNull Call call, @NotNull IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(e, "e");
        // A failed call reports status 0 together with the exception.
        this.callback.invoke(Long.valueOf(this.callId), 0, e);
    }

    @Override // okhttp3.Callback
    public void onResponse(@NotNull Call call, @NotNull Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // A completed call reports the real status code and a null exception, whatever that code
        // is.
        try {
            this.callback.invoke(Long.valueOf(this.callId), Integer.valueOf(response.code()), null);
        } finally {
            // The response is closed even if the callback throws, since the callback never
            // receives the response itself.
            response.close();
        }
    }
}
