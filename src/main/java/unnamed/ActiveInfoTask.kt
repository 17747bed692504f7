package unnamed

/** Told by UserEventFlows when the user's info is fetched again; found through the service loader. */
interface ActiveInfoTask {
    fun onRefreshUser()
}
