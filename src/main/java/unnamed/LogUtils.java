/*
 * Two wrappers over android.util.Log.e.
 */
package unnamed;

import android.util.Log;

/**
 * Error lines of the app's helpers.
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void error(Class<?> source, Throwable throwable) {
        // Uses the class's simple name as the tag; a null message is logged as the text "null".
        Log.e(source.getSimpleName(), String.valueOf(throwable.getMessage()), throwable);
    }
}
