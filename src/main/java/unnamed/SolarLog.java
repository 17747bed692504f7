/*
 * Writes Android log lines at three levels. Each call builds its tag with buildTag, writes a null
 * message as the text "null", and passes the throwable on when one is given. Error lines are
 * written whatever debugEnabled holds.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The push library's log: tagged "solar-log-..." lines; debug and info lines only while
 * debugEnabled is on.
 */
public final class SolarLog {
    /**
     * Public and mutable, and read on each debug and info call, so a change applies from the next
     * call on.
     */
    public static boolean debugEnabled = true;

    public static final void logError(@NotNull final Object tag, @Nullable final String message, @Nullable final Throwable throwable) {
        // Throws at once when tag is null, before any tag is built; each logging method opens with
        // this check.
        Intrinsics.checkNotNull(tag, "tag");
        if (throwable != null) {
            final String tag2 = buildTag(tag);
            String tag3;
            // A String's toString returns itself, so "null" is written only for a null message.
            if (message == null || (tag3 = message.toString()) == null) {
                tag3 = "null";
            }
            Log.e(tag2, tag3, throwable);
        }
        else {
            final String tag4 = buildTag(tag);
            String tag5;
            if (message == null || (tag5 = message.toString()) == null) {
                tag5 = "null";
            }
            Log.e(tag4, tag5);
        }
    }
    
    public static final void logDebug(@NotNull final Object tag, @Nullable final String message) {
        Intrinsics.checkNotNull(tag, "tag");
        // Passing null sends logDebugWithThrowable down its branch without a throwable.
        logDebugWithThrowable(tag, message, null);
    }
    
    public static final void logInfo(@NotNull final Object tag, @Nullable final String message) {
        Intrinsics.checkNotNull(tag, "tag");
        if (debugEnabled) {
            final String tag2 = buildTag(tag);
            String s;
            if (message == null || (s = message.toString()) == null) {
                s = "null";
            }
            Log.i(tag2, s);
        }
    }

    public static final void logDebugWithThrowable(@NotNull final Object tag, @Nullable final String message, @Nullable final Throwable throwable) {
        Intrinsics.checkNotNull(tag, "tag");
        if (debugEnabled) {
            if (throwable != null) {
                final String tag2 = buildTag(tag);
                String s;
                if (message == null || (s = message.toString()) == null) {
                    s = "null";
                }
                Log.d(tag2, s, throwable);
            }
            else {
                final String tag3 = buildTag(tag);
                String s2;
                if (message == null || (s2 = message.toString()) == null) {
                    s2 = "null";
                }
                Log.d(tag3, s2);
            }
        }
    }

    public static String buildTag(final Object o) {
        // For example, "Push" gives "solar-log-Push", and SolarLog.class gives
        // "solar-log-SolarLog"; any other object gives its class's simple name.
        return "solar-log-".concat((o instanceof String) ? ((String)o) : ((o instanceof Class) ? ((Class)o).getSimpleName() : o.getClass().getSimpleName()));
    }
}
