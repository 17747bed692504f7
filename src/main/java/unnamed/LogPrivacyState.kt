package unnamed

/** True while the log clients wait for the user to agree to the privacy terms. */
object LogPrivacyState {
    @Volatile
    var pending = false
}
