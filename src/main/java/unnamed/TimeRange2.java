/*
 * Mutable pair of start and end times stored as longs.
 */
package unnamed;

public final class TimeRange2 {
    public long startTime;
    public long endTime;
}
