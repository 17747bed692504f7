package unnamed

/** The timings of the speech sockets: a ping every ten seconds keeps a session alive. */
object WebSocketDefaults {
    const val pingTimeOutMs: Long = 10_000L
}
