/*
 * Sends SDK messages at three levels to Android's log under the "FrogSDK" tag, skipping empty
 * ones; errors also go as an event under the key errorMessage to a remote log category.
 */
package unnamed;

import android.util.Log;

import com.vallenix.android.zebraenglish.log.SlsClog;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class FrogSdkLogger implements LogSink {
    @Override
    public final void logError(@NotNull String message) {
        NullCheck.checkParameter(message, "message");
        // Only non-empty text reaches Logcat, yet the remote event below is sent even for an empty
        // message.
        if (message.length() > 0) {
            Log.e("FrogSDK", message);
        }
        SlsClog.ClogHelper.getNowInstance();
        SlsClog.Companion.logEventToCategory("Zebra/FrogLogger/log", new Pair<>("errorMessage", message));
    }

    @Override
    public final void logWarn(@NotNull String message) {
        NullCheck.checkParameter(message, "message");
        if (message.length() > 0) {
            Log.w("FrogSDK", message);
        }
    }

    @Override
    public final void logInfo(@NotNull String message) {
        NullCheck.checkParameter(message, "message");
        if (message.length() > 0) {
            Log.i("FrogSDK", message);
        }
    }
}
