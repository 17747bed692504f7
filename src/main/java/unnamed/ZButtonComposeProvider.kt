package unnamed

/**
 * The Compose ZButton styles of a theme.
 */
interface ZButtonComposeProvider {
    val primary: ZButtonComposeStyle
    val secondary: ZButtonComposeStyle
}
