package unnamed

/** The app's Compose title bar style. */
class TitleBarComposeStyle : TitleBarComposeProvider
