package unnamed

/** Told by UserEventFlows when the last user's data is cleared; found through the service loader. */
interface ClearLastUserService {
    fun onClearLastUser()
}
