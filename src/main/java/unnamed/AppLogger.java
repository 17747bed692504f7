package unnamed;

import android.util.Log;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppLogger {

    @NotNull
    public static LogSink sink = new DefaultLogSink();

    public static final class DefaultLogSink implements LogSink {
        @Override
        public void debug(@Nullable String tag, @Nullable String message, @Nullable Throwable throwable) {
            Log.d(tag, message, throwable);
        }

        @Override
        public void error(@Nullable String tag, @Nullable String message, @Nullable Throwable throwable) {
            Log.e(tag, message, throwable);
        }
    }

    public interface LogSink {
        void debug(@Nullable String tag, @Nullable String message, @Nullable Throwable throwable);

        void error(@Nullable String tag, @Nullable String message, @Nullable Throwable throwable);
    }

    private static String nextTag = "AppLogger";

    /** Sets the tag of the lines that follow. */
    public static void tag(String tag) {
        nextTag = tag;
    }

    /** An error line of the throwable, under the tag set last. */
    public static void e(Throwable throwable) {
        sink.error(nextTag, String.valueOf(throwable), throwable);
    }

    /** A line under the tag set last. */
    public static void log(String msg) {
        sink.debug(nextTag, msg, null);
    }

    /** An error line of the message and the throwable (which may be null), under the tag set last. */
    public static void logWithThrowable(Throwable throwable, String message) {
        sink.error(nextTag, message, throwable);
    }

    /** An information line; the message is format filled with args. */
    public static void i(String format, Object... args) {
        sink.debug("AppLogger", String.format(format, args), null);
    }

    // Bit 0 of flags drops the tag.
    public static void logError(int flags, String tag, Throwable throwable) {
        // For example, flags 1 or 3 drop the tag and flags 2 keeps it.
        if ((flags & 1) != 0) {
            tag = null;
        }
        // The message argument is always null here; only the tag and the throwable reach the sink.
        sink.error(tag, null, throwable);
    }
}
