package unnamed

/** Tells the server the time zone the device is in. */
interface TimeZoneHelperConfig {
    fun queryTimeZone()
}
