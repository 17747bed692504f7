package unnamed

/** Sizes of the web page's title bar. */
object TitleBarDimens {
    /** Padding around a title bar button's icon, in pixels. */
    val buttonPadding: Int
        get() = 8.dp
}
