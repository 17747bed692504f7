package unnamed

/** Receives each message that a web view's JavaScript bridge passes, with a short tag. */
interface JsBridgeLogger {
    fun log(log: Any?, msg: String)
}
