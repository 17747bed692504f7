package unnamed

/**
 * Data that can tell whether it is complete enough to use.
 */
interface Validatable {
    fun isValid(): Boolean
}
