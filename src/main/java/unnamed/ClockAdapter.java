package unnamed;

public final class ClockAdapter implements TimestampProvider {
    public final DeviceInfoProvider2 source;

    public ClockAdapter(DeviceInfoProvider2 source) {
        this.source = source;
    }

    @Override
    public final long getTimestamp() {
        // The timestamp comes from boot time, not the wall clock.
        return source.getBootTime();
    }
}
