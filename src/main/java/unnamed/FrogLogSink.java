/*
 * Writes error, warning and info messages to Android's Log under the fixed tag "FrogSDK", one
 * level per method. Each method's Kotlin null check throws on a null message before anything is
 * logged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;

import org.jetbrains.annotations.NotNull;

public final class FrogLogSink implements LogSink {
    @Override
    public void logError(@NotNull String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Log.e("FrogSDK", message);
    }

    @Override
    public void logWarn(@NotNull String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Log.w("FrogSDK", message);
    }

    @Override
    public void logInfo(@NotNull String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Log.i("FrogSDK", message);
    }
}
