package unnamed

/**
 * One Carp event: the url that names it, its type and category, the app that sent it and its
 * string params. Built by CarpEvent.Builder and handed to Carp.send.
 */
class CarpEvent(
    val url: String,
    val type: Int,
    val category: Int,
    val appVersion: String,
    val productId: Int,
    val params: Map<String, String>,
    val timestamp: Long
) {
    class Builder(private val url: String) {
        var type: Int = 0
        var category: Int = 0
        var appVersion: String = ""
        var productId: Int = 0
        private val params = LinkedHashMap<String, String>()

        fun put(key: String, value: String): Builder {
            params[key] = value
            return this
        }

        /** The extras override params of the same key. */
        fun build(extras: Map<String, String>): CarpEvent =
            CarpEvent(url, type, category, appVersion, productId, params + extras, System.currentTimeMillis())
    }
}
