package unnamed

import com.vallenix.android.zebraenglish.log.SlsClog

/**
 * The replay recording's log: its steps and events go to the recording's log tree, and its events
 * also to the app's event log (SLS) with their params.
 */
object ReplayLogger {
    private val tree: TreeLogger.LogTree by lazy { LogFactory.createBizTree(LogTag("ReplayRecord")) }

    fun logger(): TreeLogger.LogTree = tree

    /** A step the recording has reached. */
    fun mark(step: String) {
        tree.info("mark: $step")
    }

    fun event(name: String, params: Map<String, Any?>) {
        tree.info("$name: $params")
        SlsClog.logEvent("AIOral/replayRecord/$name", *params.toList().toTypedArray())
    }

    fun logEvent(name: String, params: Map<String, Any?>) = event(name, params)

    fun logStatus(name: String, params: Map<String, Any?>) = event(name, params)
}

/** An event of the replay recording's segments and recorder, with its params. */
fun recordEvent(name: String, params: Map<String, Any?>) = ReplayLogger.event(name, params)
