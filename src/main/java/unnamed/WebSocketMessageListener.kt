package unnamed

/** A WebSocket context's listener that also hears when the server starts closing. */
interface WebSocketMessageListener : ContextListener {
    fun onClosing(code: Int)
}
