package unnamed

/**
 * Where the new Frog SDK sends events in the test and online environments; "" leaves it to the
 * SDK's default for the environment.
 */
interface FrogHosts {
    val frogHost: String
    val onlineFrogHost: String
}
