package unnamed

/** Whose practice-tab answer this is: the user and the session it was loaded for. */
data class PracticeTabIdentity(val userId: Int, val sessionKey: String?)

/** The practice-tab visibility loaded for one identity. */
data class PracticeTabState(val identity: PracticeTabIdentity, val showPracticeTab: Boolean)
