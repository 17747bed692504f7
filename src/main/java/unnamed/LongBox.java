/*
 * Mutable holder for one long, with no synchronization.
 */
package unnamed;

public final class LongBox {
    public long value;
}
