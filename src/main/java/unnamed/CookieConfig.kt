package unnamed

/** The app's cookie settings. */
class CookieConfig : CookieConfigContract {
    override val storeName: String = "zebra_cookies"
}
