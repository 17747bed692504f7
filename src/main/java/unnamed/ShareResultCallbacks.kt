package unnamed

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * The shares waiting for the platform's answer, by the transaction they were sent with; the answer
 * (WXEntryActivity) is delivered once to the share that sent it.
 */
object ShareResultCallbacks {
    private val waiting = ConcurrentHashMap<String, (ShareResult) -> Unit>()
    private val next = AtomicLong()

    /** Keeps the callback and returns the transaction to send the request with. */
    fun register(callback: (ShareResult) -> Unit): String {
        val transaction = "share" + System.currentTimeMillis() + "-" + next.incrementAndGet()
        waiting[transaction] = callback
        return transaction
    }

    fun deliver(transaction: String?, result: ShareResult) {
        transaction?.let { waiting.remove(it) }?.invoke(result)
    }
}
