package unnamed

/**
 * The new Frog SDK's hosts follow the app's host setting: in the custom environment both are the
 * host the user entered (customCollectorHost); otherwise "" leaves the SDK's default for the
 * environment.
 */
class FrogHostsImpl : FrogHosts {
    override val frogHost: String get() = customCollectorHost().orEmpty()
    override val onlineFrogHost: String get() = customCollectorHost().orEmpty()
}
