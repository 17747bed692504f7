/*
 * Pairs each element with its index, and each iterator() call starts a fresh iterator.
 */
package unnamed

internal class IndexedIterable<out T>(
    private val iteratorFunction: () -> Iterator<T>
) : Iterable<IndexedValue<T>> {

    override fun iterator(): Iterator<IndexedValue<T>> = iteratorFunction().withIndex()
}
