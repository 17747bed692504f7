/*
 * Static helpers that turn arrays and varargs into lists for Java callers; only asList gives a
 * view backed by the array, and the others copy the elements.
 */
package unnamed

/** List views and copies of arrays, for callers written in Java. */
object ArrayUtils {
    /**
     * The list reads through to the array, so later writes to the array show in it.
     */
    @JvmStatic
    fun <T> asList(array: Array<out T>): List<T> = array.asList()

    @JvmStatic
    fun <T> listOf(vararg elements: T): MutableList<T> = elements.toMutableList()

    @JvmStatic
    fun <T> mutableListOf(vararg elements: T): MutableList<T> = elements.toMutableList()

    @JvmStatic
    fun <T> asMutableList(array: Array<out T>): MutableList<T> = array.toMutableList()

    @JvmStatic
    fun <T> toArrayList(array: Array<out T>): ArrayList<T> = ArrayList(array.asList())

    @JvmStatic
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
}
