package unnamed

import com.rousetime.android_startup.model.LoggerLevel

/**
 * Settings of one startup run: the anchors it begins from (class names, in order), how long the
 * provider waits for the steps, logging, and the listeners told when all steps are done or the
 * chain of steps breaks.
 */
class StartupConfig private constructor(
    val loggerLevel: LoggerLevel,
    val awaitTimeout: Long,
    val isDebug: Boolean,
    val isMainProcess: Boolean,
    val anchors: List<String>,
    val listener: ((StartupCompleteInfo) -> Unit)?,
    val breakListener: ((String) -> Unit)?,
) {
    class Builder {
        private var loggerLevel = LoggerLevel.NONE
        private var awaitTimeout = 10_000L
        private var isDebug = false
        private var isMainProcess = true
        private var anchors: List<String> = emptyList()
        private var listener: ((StartupCompleteInfo) -> Unit)? = null
        private var breakListener: ((String) -> Unit)? = null

        fun setLoggerLevel(level: LoggerLevel) = apply { loggerLevel = level }

        fun setAwaitTimeout(timeoutMillis: Long) = apply { awaitTimeout = timeoutMillis }

        fun setIsDebug(debug: Boolean) = apply { isDebug = debug }

        fun setMainProcess(mainProcess: Boolean) = apply { isMainProcess = mainProcess }

        fun setListener(listener: (StartupCompleteInfo) -> Unit) = apply { this.listener = listener }

        fun setAnchorActivituClass(anchors: List<String>) = apply { this.anchors = anchors }

        fun setBreakListener(listener: (String) -> Unit) = apply { breakListener = listener }

        fun build() = StartupConfig(loggerLevel, awaitTimeout, isDebug, isMainProcess, anchors, listener, breakListener)
    }
}
