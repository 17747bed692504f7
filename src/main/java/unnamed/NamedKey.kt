package unnamed

/**
 * A key that names a value of type T, for lookups by name.
 */
class NamedKey<T>(val name: String) {
    override fun toString(): String = name
}
