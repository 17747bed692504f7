package unnamed

/** Where the app's local log files go. */
interface ZLogConfig {
    fun getLogDir(): String
}
