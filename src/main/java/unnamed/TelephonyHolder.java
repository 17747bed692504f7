package unnamed;

/**
 * The phone service of the device and the subscriber id last read from it.
 */
public final class TelephonyHolder {
    public Object manager;
    public Object subscriberId;
}
