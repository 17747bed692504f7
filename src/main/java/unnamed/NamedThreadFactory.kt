/*
 * Creates threads that share one name plus a rising count.
 */
package unnamed

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** Threads named "<name>-<n>". */
class NamedThreadFactory(private val name: String) : ThreadFactory {
    private val count = AtomicInteger()

    /**
     * The atomic increment numbers threads from 1 and keeps numbers distinct under concurrent
     * calls.
     */
    override fun newThread(runnable: Runnable): Thread = Thread(runnable, "$name-${count.incrementAndGet()}")
}
