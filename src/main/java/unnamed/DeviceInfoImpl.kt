package unnamed

/**
 * The app's device settings: the device id is derived on its own, not taken from the global id; the
 * device form follows the screen, with the saved tablet threshold.
 */
class DeviceInfoImpl : DeviceInfoConfig {
    override fun isGlobalIdAsDeviceId(): Boolean = false

    override fun isForcePhone(): Boolean = false

    override fun isForcePad(): Boolean = false

    override fun getPadThreshold(): Number? = null
}
