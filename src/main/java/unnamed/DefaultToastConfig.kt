package unnamed

/**
 * The app's default toast hooks (ZebraUiConfig.toastConfig): told of each toast before the UI library
 * shows it. The app adds nothing to a toast by default, so both hooks leave it as it is.
 */
class DefaultToastConfig : StringEventListener {
    override fun onStarted(path: String) {
    }

    override fun onFinished(path: String) {
    }
}
