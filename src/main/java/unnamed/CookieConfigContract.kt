package unnamed

/** Where the app keeps the cookies of its HTTP clients. */
interface CookieConfigContract {
    /** The name of the private preferences file that holds the cookies. */
    val storeName: String
}
