/*
 * Uncaught-exception filter that drops one narrow case and forwards every other throwable to the
 * handler given at construction, which may be null.
 */
package unnamed;


import kotlin.text.StringsKt;
import com.zebra.android.ai.oral.recordreplay.service.ReplayRecorderService;

// Swallows the known NPE thrown while releasing a VirtualDisplay; everything else goes to the previous handler.
public final class SuppressingExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public SuppressingExceptionHandler(Thread.UncaughtExceptionHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        ReplayRecorderService.RecorderServiceController recorderServiceController = ReplayRecorderService.controller;
        if (e instanceof NullPointerException) {
            // Matches any NullPointerException whose text from StackTraceUtils.stackTraceToText
            // contains DisplayManagerGlobal anywhere, compared case-sensitively.
            if (StringsKt.contains(StackTraceUtils.stackTraceToText(e), "DisplayManagerGlobal", false)) {
                ReplayRecorderService.controller.getClass();
                ReplayRecorderService.RecorderServiceController.logger()
                        .d("Suppressed known VirtualDisplay release NPE on " + t.getName() + ": " + e.getMessage());
                // Returning here ends handling, so the previous handler never sees this exception.
                return;
            }
        }
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
        // With no previous handler, other exceptions are dropped here without being logged.
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(t, e);
        }
    }
}
