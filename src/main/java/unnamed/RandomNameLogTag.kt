package unnamed

/** The log tag of the random-name suggestions. */
class RandomNameLogTag : LogTag {
    override val tag: String = "RandomName"
}
