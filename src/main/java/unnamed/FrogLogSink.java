package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;

import org.jetbrains.annotations.NotNull;

/**
 * Forwards messages to Android Log under tag "FrogSDK". A null message throws before anything is
 * logged.
 */
public final class FrogLogSink implements LogSink {
    @Override
    public void logError(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        Log.e("FrogSDK", str);
    }

    @Override
    public void logWarn(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        Log.w("FrogSDK", str);
    }

    @Override
    public void logInfo(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        Log.i("FrogSDK", str);
    }
}
