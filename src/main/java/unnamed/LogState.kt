package unnamed

/**
 * Who and what the log and Carp clients report for: the user, the device and the app. Posted
 * through a StateObservable, so later changes (sign-in, privacy agreement) reach the clients.
 */
data class LogState(
    val userId: Int,
    val deviceId: String,
    val productId: Int,
    val release: String,
    val version: String,
    val model: String,
    val manufacturer: String,
    val extensions: Map<String, String>,
    val buildId: String,
)
