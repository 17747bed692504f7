/*
 * Adapts FrogDeviceInfoProvider to TimestampProvider: getTimestamp returns the provider's boot
 * time unchanged.
 */
package unnamed;

public final class ClockAdapter implements TimestampProvider {
    public final FrogDeviceInfoProvider source;

    public ClockAdapter(FrogDeviceInfoProvider source) {
        this.source = source;
    }

    @Override
    public final long getTimestamp() {
        return source.getBootTime();
    }
}
