package unnamed

/** Told by UserEventFlows when logged out; found through the service loader. */
interface UserLogoutListener {
    fun onUserLogout()
}
