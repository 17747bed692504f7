/*
 * Declares one method returning a long timestamp; units and clock source are left to
 * implementations.
 */
package unnamed;

public interface TimestampProvider {
    long getTimestamp();
}
