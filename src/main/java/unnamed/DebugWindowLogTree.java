/*
 * Forwards log lines to the debug window's logger, turning Android Log priority constants into
 * debug-window log levels and stamping each entry with the current wall-clock time. The logger is
 * read once at construction, so the debug window must have its logger set before this tree is
 * created.
 */
package unnamed;

import android.util.Log;
import com.vallenix.android.zebraenglish.debugWindow.DebugWindow;
import com.vallenix.android.zebraenglish.debugWindow.log.LogLevel;
import com.vallenix.android.zebraenglish.debugWindow.log.Logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
public final class DebugWindowLogTree extends TreeLogger.LogTree {
    @NotNull
    public final Logger logger;

    public DebugWindowLogTree() {
        Logger logger = DebugWindow.logger;
        if (logger == null) {
            // An unset debug-window logger makes construction fail with an uninitialized-property
            // exception, so no tree ever holds a null logger.
            Intrinsics.throwUninitializedPropertyAccessException("logger");
            throw null;
        }
        this.logger = logger;
    }

    @Override
    public final void log(int priority, @Nullable String tag, @NotNull String message) {
        // A null message fails here; a null tag is allowed and goes into the entry as is.
        Intrinsics.checkNotNullParameter(message, "message");
        Logger debugWindowLogger = this.logger;
        switch (priority) {
            case Log.VERBOSE: {
                debugWindowLogger.log(new LogEntry(LogLevel.VERBOSE, tag, message, System.currentTimeMillis()));
                break;
            }
            case Log.DEBUG: {
                debugWindowLogger.log(new LogEntry(LogLevel.DEBUG, tag, message, System.currentTimeMillis()));
                break;
            }
            case Log.INFO: {
                debugWindowLogger.log(new LogEntry(LogLevel.INFO, tag, message, System.currentTimeMillis()));
                break;
            }
            case Log.WARN: {
                debugWindowLogger.log(new LogEntry(LogLevel.WARN, tag, message, System.currentTimeMillis()));
                break;
            }
            case Log.ERROR: {
                debugWindowLogger.log(new LogEntry(LogLevel.ERROR, tag, message, System.currentTimeMillis()));
                break;
            }
            // Priorities outside VERBOSE to ERROR, such as Log.ASSERT (7), are dropped and produce
            // no entry.
            default: {
                break;
            }
        }
    }
}
