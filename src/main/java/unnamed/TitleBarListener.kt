package unnamed

/** What a web app view tells its page about taps on its title bar and translucent area. */
interface TitleBarListener {
    fun onTitleBarSingleClick()

    fun onTranslucentBlockClick()
}
