package unnamed

/**
 * The process's one Octopus client.
 */
object OctopusHolder {
    @JvmField
    val lock = Any()

    @JvmField
    var instance: OctopusClient? = null

    /** Events written from now on carry this user id. */
    @JvmStatic
    fun setUserId(userId: String) {
        synchronized(lock) {
            instance?.contextProvider?.session = UserInfo(userId, null, emptyMap<String, Any>())
        }
    }
}
