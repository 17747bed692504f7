package unnamed

/** What Carp asks the app while it runs. */
interface CarpConfig {
    /** Carp uploads nothing until the user has agreed to the privacy terms. */
    fun userPrivacyAgreed(): Boolean
}
