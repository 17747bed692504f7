/*
 * Supplies one long timestamp; the unit is left to implementations.
 */
package unnamed;

public interface TimeProvider {
    long getTimestamp();
}
