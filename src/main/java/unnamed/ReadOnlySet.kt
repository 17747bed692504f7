package unnamed

/**
 * Provides a skeletal implementation of the [Set] interface to minimize the effort required
 * to implement this interface.
 *
 * This is a helper class to implement read-only sets in Kotlin that need to provide implementation of [equals] and [hashCode]
 * consistent with [kotlin.collections.Set] interface.
 */
public abstract class ReadOnlySet<out E> : AbstractCollection<E>(), Set<E> {

    companion object {}

    /**
     * Compares the specified object with this set for equality.
     *
     * Returns `true` if the other object is a [kotlin.collections.Set] of the same size that contains the same elements.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Set<*>) return false

        // With equal sizes, containment in one direction is enough. A set of size 2 containing
        // both elements of another size-2 set equals it.
        return size == other.size && (this as Set<*>).containsAll(other)
    }


    /**
     * Returns the hash code value for this set.
     *
     * The hash code of a set is defined to be the sum of the elements' hash codes.
     * This ensures that `set1 == set2` implies that `set1.hashCode()==set2.hashCode()`
     * for any two sets `set1` and `set2`, as required by the general contract of [Object.hashCode].
     */
    public override fun hashCode(): Int {
        var hash = 0
        val it = iterator()
        while (it.hasNext()) {
            val e = it.next()
            // Summing makes the order irrelevant: {1, 2} and {2, 1} both hash to 1 + 2 = 3.
            // Overflow wraps without error.
            hash += e.hashCode()
        }
        return hash
    }

    /** Throws an [UnsupportedOperationException]. */
    public override fun iterator(): Iterator<E> = throw UnsupportedOperationException("Operation is not supported for read-only collection")


}
