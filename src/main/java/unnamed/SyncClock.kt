package unnamed

/** The clock that stamps logs. */
open class SyncClock {
    open fun currentTimeMillis(): Long = System.currentTimeMillis()
}
