package unnamed;

import android.net.NetworkInfo;
import android.util.Log;

import androidx.annotation.Nullable;

/**
 * Shared helpers: logging under a tag (a String, a Class or any object, whose class name is then
 * used), lenient number parsing with a fallback, network and elapsed-time checks. As a base class
 * it is a result callback whose hooks do nothing until a subclass overrides them.
 */
public class IntParser {

    public IntParser(int arity) {
    }

    public void onResult(@Nullable Object result) {
    }

    public void onError(@Nullable Throwable throwable) {
    }

    public void onFinished() {
    }

    public static String tagOf(@Nullable Object tag) {
        if (tag == null) {
            return "null";
        }
        if (tag instanceof String) {
            return (String) tag;
        }
        if (tag instanceof Class) {
            return ((Class<?>) tag).getSimpleName();
        }
        return tag.getClass().getSimpleName();
    }

    public static void log(@Nullable Object tag, @Nullable String message) {
        Log.d(tagOf(tag), String.valueOf(message));
    }

    public static void logDebug(@Nullable Object tag, @Nullable String message) {
        Log.d(tagOf(tag), String.valueOf(message));
    }

    public static void logInfo(@Nullable Object tag, @Nullable String message) {
        Log.i(tagOf(tag), String.valueOf(message));
    }

    public static void logWarn(@Nullable Object tag, @Nullable String message) {
        Log.w(tagOf(tag), String.valueOf(message));
    }

    public static void logError(@Nullable Object tag, @Nullable String message, @Nullable Throwable throwable) {
        Log.e(tagOf(tag), String.valueOf(message), throwable);
    }

    public static void logError(@Nullable Object tag, @Nullable Throwable throwable) {
        Log.e(tagOf(tag), "", throwable);
    }

    public static void logException(@Nullable Object tag, @Nullable Throwable throwable) {
        Log.e(tagOf(tag), "", throwable);
    }

    public static void e(@Nullable Object tag, @Nullable Throwable throwable) {
        Log.e(tagOf(tag), "", throwable);
    }

    public static void handleError(@Nullable Object tag, @Nullable Throwable throwable) {
        Log.e(tagOf(tag), "", throwable);
    }

    /** The int value of text, or fallback when text is null or no int. */
    public static int parseOrDefault(int fallback, @Nullable String text) {
        if (text == null) {
            return fallback;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static int parse(int fallback, @Nullable String text) {
        return parseOrDefault(fallback, text);
    }

    public static int parseInt(int fallback, @Nullable String text) {
        return parseOrDefault(fallback, text);
    }

    public static int toIntWithFallback(int fallback, @Nullable String text) {
        return parseOrDefault(fallback, text);
    }

    public static long parseLong(long fallback, @Nullable String text) {
        if (text == null) {
            return fallback;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = AppInfo.getActiveNetworkInfo2();
        return info != null && info.isConnected();
    }

    /** True when more than duration ms have passed since time. */
    public static boolean isExpired(long time, long duration) {
        return System.currentTimeMillis() - time > duration;
    }

    public static boolean hasElapsed(long time, long duration) {
        return isExpired(time, duration);
    }

    /** True while less than duration ms have passed since time. */
    public static boolean isInRange(long time, long duration) {
        return !isExpired(time, duration);
    }
}
