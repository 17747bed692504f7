package unnamed

/** The app-wide host table, once the network start step has built it. */
object HostConfig {
    @JvmStatic
    val serviceHost: ServiceHost? get() = HostConfigHolder.config
}
