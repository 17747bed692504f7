package unnamed

/**
 * Hands Carp's events and state changes to the registered listener (the dispatcher). What comes
 * before a listener registers is kept and handed over when it does.
 */
class CarpEventBus {
    interface Listener {
        fun onEvent(event: CarpEvent)

        fun onState(state: LogState)
    }

    private var listener: Listener? = null
    private val pending = ArrayList<Any>()

    @Synchronized
    fun register(listener: Listener) {
        this.listener = listener
        pending.forEach { deliver(listener, it) }
        pending.clear()
    }

    @Synchronized
    fun post(eventOrState: Any) {
        val target = listener
        if (target == null) pending += eventOrState else deliver(target, eventOrState)
    }

    private fun deliver(listener: Listener, item: Any) {
        if (item is CarpEvent) listener.onEvent(item) else listener.onState(item as LogState)
    }
}
