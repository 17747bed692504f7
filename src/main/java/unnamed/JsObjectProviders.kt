package unnamed

/**
 * The extra JavaScript objects a web app page gets beside its WebAppApi; each provider creates a
 * new object for each page.
 */
object JsObjectProviders {
    fun interface Provider {
        fun create(): Any
    }

    @JvmField
    val providers: MutableList<Provider> = mutableListOf()
}
