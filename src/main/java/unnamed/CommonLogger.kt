package unnamed

/** A log tag named after its owner. */
class CommonLogger private constructor(override val tag: String) : LogTag {
    companion object {
        fun of(name: String): CommonLogger = CommonLogger(name)
    }
}
