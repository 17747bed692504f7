package unnamed

/** Holds the app's settings for the comment module, set once per process at start. */
class CacheSingleton private constructor() {

    var commentDelegate: Options? = null

    /** The comment module's settings: the user's version of the data, and whether comments are on. */
    abstract class Options {
        abstract val version: Int

        abstract val isEnabled: Boolean
    }

    companion object {
        private val instance = CacheSingleton()

        @JvmStatic
        @Volatile
        var initialized = false

        @JvmStatic
        fun getInstance(): CacheSingleton = instance
    }
}
