package unnamed

/** The startup inspector of the default process; null in other processes. */
object AppStartupInspectorHolder {
    @JvmStatic
    @Volatile
    var inspector: DefaultAppStartupInspector? = null
}
