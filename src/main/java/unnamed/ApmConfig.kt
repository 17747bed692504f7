package unnamed

/** Whether the performance monitor measures, and the parameters every measurement it reports carries. */
object ApmConfig {
    @Volatile
    @JvmStatic
    var enabled: Boolean = false

    @JvmStatic
    val commonParams: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun appendCommonParams(params: MutableMap<String, String>) {
        params.putAll(commonParams)
    }
}
