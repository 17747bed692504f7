package unnamed

/** The app's device settings: the device id is derived on its own, not taken from the global id. */
class DeviceInfoImpl : DeviceInfoConfig {
    override fun isGlobalIdAsDeviceId(): Boolean = false
}
