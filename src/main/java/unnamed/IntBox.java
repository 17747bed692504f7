/*
 * Mutable holder for one int, with no synchronization.
 */
package unnamed;

public final class IntBox {
    public int value;
}
