/*
 * Abstract suspending sink that accepts values one at a time or all at once from an iterator.
 */
package unnamed

public abstract class SequenceBuilder<in T> {
    public abstract suspend fun yield(value: T)
    public abstract suspend fun yieldAll(iterator: Iterator<T>)
}
