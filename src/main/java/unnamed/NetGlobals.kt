package unnamed

/** Network values shared by the app's clients. */
class NetGlobals private constructor() {

    /** The app's User-Agent. */
    val userAgent: String get() = NetworkTools.getUserAgent()

    companion object {
        @JvmField
        val instance = NetGlobals()

        @JvmStatic
        fun getInstance(): NetGlobals = instance
    }
}
