package unnamed

/** The app's device settings for the common library (LibCommonConfig.deviceInfoConfig). */
interface DeviceInfoConfig {
    /** Whether the app's global id also serves as its device id. */
    fun isGlobalIdAsDeviceId(): Boolean

    /** Whether the app runs as on a phone whatever the screen (saved by the home's cold boot). */
    fun isForcePhone(): Boolean

    /** Whether the app runs as on a tablet whatever the screen. */
    fun isForcePad(): Boolean

    /** The screen diagonal, in inches, from which a device counts as a tablet; null keeps the saved one. */
    fun getPadThreshold(): Number?
}
