package unnamed;

import android.util.Log;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppLogger {

    @NotNull
    public static LogSink sink = new DefaultLogSink();

    public static final class DefaultLogSink implements LogSink {
        @Override
        public void debug(@Nullable String str, @Nullable String str2, @Nullable Throwable th) {
            Log.d(str, str2, th);
        }

        @Override
        public void error(@Nullable String str, @Nullable String str2, @Nullable Throwable th) {
            Log.e(str, str2, th);
        }
    }

    public interface LogSink {
        void debug(@Nullable String str, @Nullable String str2, @Nullable Throwable th);

        void error(@Nullable String str, @Nullable String str2, @Nullable Throwable th);
    }

    private static String nextTag = "AppLogger";

    /** Sets the tag of the lines that follow. */
    public static void tag(String tag) {
        nextTag = tag;
    }

    /** An error line of the throwable, under the tag set last. */
    public static void e(Throwable th) {
        sink.error(nextTag, String.valueOf(th), th);
    }

    /** A line under the tag set last. */
    public static void log(String msg) {
        sink.debug(nextTag, msg, null);
    }

    /** An error line of the message and the throwable (which may be null), under the tag set last. */
    public static void logWithThrowable(Throwable th, String message) {
        sink.error(nextTag, message, th);
    }

    /** An information line; the message is format filled with args. */
    public static void i(String format, Object... args) {
        sink.debug("AppLogger", String.format(format, args), null);
    }

    // Bit 0 of flags drops the tag.
    public static void logError(int flags, String str, Throwable th) {
        // For example, flags 1 or 3 drop the tag and flags 2 keeps it.
        if ((flags & 1) != 0) {
            str = null;
        }
        // The message argument is always null here; only the tag and the throwable reach the sink.
        sink.error(str, null, th);
    }
}
