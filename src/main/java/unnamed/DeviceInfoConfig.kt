package unnamed

/** The app's device settings for the common library (LibCommonConfig.deviceInfoConfig). */
interface DeviceInfoConfig {
    /** Whether the app's global id also serves as its device id. */
    fun isGlobalIdAsDeviceId(): Boolean
}
