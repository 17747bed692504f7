package unnamed

import androidx.compose.ui.platform.AndroidComposeView
import androidx.room.QueryInterceptorStatement

class TaskRunnable3 : Runnable {

    private val kind : Int
    private val target : Any

    /**
     * A plain lambda is stored under kind 2.
     */
    constructor(r: () -> Unit) : super() {
        kind = 2
        target = r
    }

    constructor(target: Any, kind: Int) : super() {
        this.kind = kind
        this.target = target
    }

    override fun run() {
        // kind decides how target is cast. A mismatched target throws ClassCastException here, not
        // in the constructor. Any kind other than 0, 1 or 2 takes the last branch.
        when (kind) {
            0 -> AndroidComposeView.c(target as AndroidComposeView)
            1 -> QueryInterceptorStatement.n(target as QueryInterceptorStatement)
            2 -> (target as () -> Unit)()
            else -> {
                val logger = target as io.sentry.logger.b
                logger.d.b(logger.a.shutdownTimeoutMillis)
            }
        }
    }


}
