package unnamed

/** The Compose title bar style of a theme. */
interface TitleBarComposeProvider
