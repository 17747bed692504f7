package unnamed

/** The settings of the old Frog client (FrogManager) and the screens whose events are sent at once. */
interface OldFrogConfig {
    fun config(): FrogManager.FrogConfig
    fun extraInfo(): DeviceInfoSource
    val forcePostActivities: Collection<String>
}
