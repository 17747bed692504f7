package unnamed

/** The app's local log files go under its files folder. */
class ZLogConfigImpl : ZLogConfig {
    override fun getLogDir(): String = AppContext.getApplication().filesDir.toString() + "/zlog"
}
