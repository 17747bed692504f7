package unnamed

/**
 * Gives each Frog event an id that grows with every call.
 */
interface SeqIdGenerator {
    fun next(): Long
}

/** Snowflake ids cut from the time provider's clock. */
class SeqIdGeneratorImpl(timeProvider: TimeProvider) : SeqIdGenerator {
    private val snowflake = SnowflakeIdGenerator(TimestampClock { timeProvider.timestamp }, 0)

    override fun next(): Long = snowflake.nextId()
}
