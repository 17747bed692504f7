package unnamed

/** Told by UserEventFlows when logged in; found through the service loader. */
interface LiveLoginCallback {
    fun onUserLogin()
}
