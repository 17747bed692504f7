package unnamed

/** Whether a login happened in this run of the app, and when the last one did. */
class LoginStateManager private constructor() {
    @Volatile
    var lastLoginAt: Long = 0L
        private set

    fun onLogin() {
        lastLoginAt = System.currentTimeMillis()
    }

    companion object {
        private val INSTANCE = LoginStateManager()

        @JvmStatic
        fun getInstance(): LoginStateManager = INSTANCE
    }
}
