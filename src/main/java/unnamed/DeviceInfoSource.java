package unnamed;

/**
 * What the old Frog SDK asks about the app and the device for its event headers.
 */
public interface DeviceInfoSource {
    String getAppId();

    String getReservedValue();

    String getIntInfo();

    String getLongInfo();

    String getDeviceId();

    String getOperator();

    String getExtraValue();
}
