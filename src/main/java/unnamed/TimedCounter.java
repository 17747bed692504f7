/*
 * Mutable pair of a long time value and an int count, both starting at zero.
 */
package unnamed;

public final class TimedCounter {
    public long timeMillis;
    public int count;
}
