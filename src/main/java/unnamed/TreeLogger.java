/*
 * Formats log lines and routes them through trees. Every LogTree level method ends in prepareLog,
 * which takes the thread's one-shot tag, applies the format arguments, appends any stack trace and
 * calls the abstract log(priority, tag, message). DebugTree writes that result to
 * android.util.Log. The static fields and static methods all reach the single Forest.INSTANCE, so
 * callers using any of those names share one object.
 */
package unnamed;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's log facade: trees that write log lines ({@link LogTree}, {@link DebugTree}) and the shared
 * {@link Forest} that hands each line to every planted tree. Logger is the same facade under
 * the other names that the code calls.
 */
public final class TreeLogger {

    /** The planted trees. */
    public static final List<LogTree> trees = new ArrayList<>();

    /**
     * All ten of these names hold the same Forest.INSTANCE, so code that logs through different
     * names reaches one logger.
     */
    public static final Forest tree = Forest.INSTANCE;
    public static final Forest logger = Forest.INSTANCE;
    public static final Forest logTag = Forest.INSTANCE;
    public static final Forest instance = Forest.INSTANCE;
    public static final Forest root = Forest.INSTANCE;
    public static final Forest log = Forest.INSTANCE;
    public static final Forest shared = Forest.INSTANCE;
    public static final Forest LOGGER = Forest.INSTANCE;
    public static final Forest forest = Forest.INSTANCE;
    public static final Forest LogTag = Forest.INSTANCE;

    private TreeLogger() {
    }

    /**
     * A log tree: formats the message and hands it with its priority (android.util.Log levels) and tag
     * to {@link #log(int, String, String)}. A tag set by {@link #tag(String)} applies to the next line
     * logged on the same thread.
     */
    public abstract static class LogTree {
        /**
         * Per thread, so a tag set on one thread never labels another thread's line; unset reads
         * as null.
         */
        private final ThreadLocal<String> explicitTag = new ThreadLocal<>();

        /**
         * Reading clears the tag, so it labels only one line; later lines on this thread get null
         * until tag is called again.
         */
        protected String takeTag() {
            String tag = explicitTag.get();
            if (tag != null) {
                explicitTag.remove();
            }
            return tag;
        }

        /**
         * Returns this so the tag chains into the logging call, e.g. tag("Net").d("done"); passing
         * null leaves no tag pending.
         */
        public LogTree tag(String tag) {
            explicitTag.set(tag);
            return this;
        }

        /**
         * A null LogTag clears the pending tag, just as tag(null) does.
         */
        public LogTree tag(unnamed.LogTag tag) {
            return tag(tag == null ? null : tag.getTag());
        }

        public LogTree setTag(String tag) {
            return tag(tag);
        }

        public LogTree withTag(String tag) {
            return tag(tag);
        }

        public abstract void log(int priority, String tag, String message);

        /**
         * An empty message counts as none. With neither a message nor a throwable nothing is
         * logged; with only a throwable the stack trace becomes the message; otherwise args are
         * applied only when present and any stack trace follows on a new line. E.g. ("%d ms", 5)
         * with no throwable logs "5 ms".
         */
        protected void prepareLog(int priority, Throwable t, String message, Object... args) {
            // Taken before the checks below, so the one-shot tag is used up even when the line is
            // dropped.
            String tag = takeTag();
            if (message != null && message.isEmpty()) {
                message = null;
            }
            if (message == null) {
                if (t == null) {
                    return;
                }
                message = stackTraceString(t);
            } else {
                // Without args the message is not passed to String.format, so a literal % stays as
                // written; with args, a format that does not match them throws out of the logging
                // call.
                if (args != null && args.length > 0) {
                    message = String.format(message, args);
                }
                if (t != null) {
                    message = message + "\n" + stackTraceString(t);
                }
            }
            log(priority, tag, message);
        }

        private static String stackTraceString(Throwable t) {
            // Renders the full printStackTrace output, causes included, into one string.
            StringWriter sw = new StringWriter(256);
            PrintWriter pw = new PrintWriter(sw, false);
            t.printStackTrace(pw);
            pw.flush();
            return sw.toString();
        }

        /**
         * Takes the level from the caller; every other method fixes it, e.g. i and info both use
         * INFO.
         */
        public void log(int priority, String message, Object... args) {
            prepareLog(priority, null, message, args);
        }

        public void log(String message, Object... args) {
            prepareLog(Log.INFO, null, message, args);
        }

        public void v(String message, Object... args) {
            prepareLog(Log.VERBOSE, null, message, args);
        }

        public void v(Throwable t, String message, Object... args) {
            prepareLog(Log.VERBOSE, t, message, args);
        }

        public void verbose(String message, Object... args) {
            prepareLog(Log.VERBOSE, null, message, args);
        }

        public void verbose(Throwable t, String message, Object... args) {
            prepareLog(Log.VERBOSE, t, message, args);
        }

        public void d(String message, Object... args) {
            prepareLog(Log.DEBUG, null, message, args);
        }

        public void d(Throwable t, String message, Object... args) {
            prepareLog(Log.DEBUG, t, message, args);
        }

        /**
         * The throwable-only forms log just its stack trace; a null throwable logs nothing, since
         * there is no message either.
         */
        public void d(Throwable t) {
            prepareLog(Log.DEBUG, t, null);
        }

        public void debug(String message, Object... args) {
            prepareLog(Log.DEBUG, null, message, args);
        }

        public void debug(Throwable t, String message, Object... args) {
            prepareLog(Log.DEBUG, t, message, args);
        }

        public void debug(Throwable t) {
            prepareLog(Log.DEBUG, t, null);
        }

        public void i(String message, Object... args) {
            prepareLog(Log.INFO, null, message, args);
        }

        public void i(Throwable t, String message, Object... args) {
            prepareLog(Log.INFO, t, message, args);
        }

        public void i(Throwable t) {
            prepareLog(Log.INFO, t, null);
        }

        public void info(String message, Object... args) {
            prepareLog(Log.INFO, null, message, args);
        }

        public void info(Throwable t, String message, Object... args) {
            prepareLog(Log.INFO, t, message, args);
        }

        public void info(Throwable t) {
            prepareLog(Log.INFO, t, null);
        }

        public void w(String message, Object... args) {
            prepareLog(Log.WARN, null, message, args);
        }

        public void w(Throwable t, String message, Object... args) {
            prepareLog(Log.WARN, t, message, args);
        }

        public void w(Throwable t) {
            prepareLog(Log.WARN, t, null);
        }

        public void warn(String message, Object... args) {
            prepareLog(Log.WARN, null, message, args);
        }

        public void warn(Throwable t, String message, Object... args) {
            prepareLog(Log.WARN, t, message, args);
        }

        public void warn(Throwable t) {
            prepareLog(Log.WARN, t, null);
        }

        public void e(String message, Object... args) {
            prepareLog(Log.ERROR, null, message, args);
        }

        public void e(Throwable t, String message, Object... args) {
            prepareLog(Log.ERROR, t, message, args);
        }

        public void e(Throwable t) {
            prepareLog(Log.ERROR, t, null);
        }

        public void error(String message, Object... args) {
            prepareLog(Log.ERROR, null, message, args);
        }

        public void error(Throwable t, String message, Object... args) {
            prepareLog(Log.ERROR, t, message, args);
        }

        public void error(Throwable t) {
            prepareLog(Log.ERROR, t, null);
        }

        /**
         * logError, logException, logThrowable and logFailure all log at ERROR, the same as e and
         * error.
         */
        public void logError(Throwable t, String message, Object... args) {
            prepareLog(Log.ERROR, t, message, args);
        }

        public void logError(Throwable t) {
            prepareLog(Log.ERROR, t, null);
        }

        public void logException(Throwable t, String message, Object... args) {
            prepareLog(Log.ERROR, t, message, args);
        }

        public void logThrowable(Throwable t) {
            prepareLog(Log.ERROR, t, null);
        }

        public void logFailure(Throwable t, String message, Object... args) {
            prepareLog(Log.ERROR, t, message, args);
        }

        /**
         * fatal and wtf log at ASSERT, the level f uses, but take no throwable.
         */
        public void fatal(String message, Object... args) {
            prepareLog(Log.ASSERT, null, message, args);
        }

        public void wtf(String message, Object... args) {
            prepareLog(Log.ASSERT, null, message, args);
        }

        /** A fatal line with its cause (the xlog "f" level). */
        public void f(Throwable t, String message, Object... args) {
            prepareLog(Log.ASSERT, t, message, args);
        }
    }

    /** A tree that apps extend to write log lines somewhere. */
    public abstract static class Tree extends LogTree {
    }

    /** Writes each log line to android.util.Log. */
    public static class DebugTree extends Tree {
        @Override
        public void log(int priority, String tag, String message) {
            // Untagged lines fall back to "Zebra"; prepareLog never passes a null message here.
            Log.println(priority, tag == null ? "Zebra" : tag, message);
        }
    }

    /** The shared tree type that callers hold. */
    public static class LogTag extends DebugTree {
    }

    public static class Delegate extends LogTag {
    }

    /**
     * The static shortcuts forward to Forest.INSTANCE, the object every field above holds.
     */
    public static Forest tag(String tag) {
        return Forest.INSTANCE.tag(tag);
    }

    public static void log(String message, Object... args) {
        Forest.INSTANCE.log(message, args);
    }

    public static void d(String message, Object... args) {
        Forest.INSTANCE.d(message, args);
    }

    public static void i(String message, Object... args) {
        Forest.INSTANCE.i(message, args);
    }

    public static void info(String message, Object... args) {
        Forest.INSTANCE.info(message, args);
    }

    public static void debug(String message, Object... args) {
        Forest.INSTANCE.debug(message, args);
    }

    /**
     * Plants the tree through the shared Forest.INSTANCE.
     */
    public static void plant(LogTree tree) {
        Forest.INSTANCE.plant(tree);
    }
}
