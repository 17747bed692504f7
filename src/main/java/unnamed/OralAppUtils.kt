package unnamed

/**
 * The separate speaking-practice app of the same maker: installed when a launcher entry answers for
 * its package (this app's package with ".oral" appended).
 */
object OralAppUtils {
    @JvmStatic
    fun isOralAppInstalled(): Boolean {
        val context = AppContext.getApplication()
        return context.packageManager.getLaunchIntentForPackage(context.packageName + ".oral") != null
    }
}

/** Whether the separate speaking-practice app can be opened. */
object OralAppChecker {
    @JvmStatic
    fun isAvailable(): Boolean = OralAppUtils.isOralAppInstalled()
}
