/*
 * Mutable holder for two values of the same type; both stay null until set.
 */
package unnamed;

public final class PairHolder<T> {
    public T first;
    public T second;
}
