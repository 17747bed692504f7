package unnamed

/** The app's default text for a ZToast (ZebraUiConfig.toastZConfig): the message as given. */
class DefaultToastZConfig : StringTransformer {
    override fun transform(str: String): String = str
}
