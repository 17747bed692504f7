package unnamed

import com.zebra.android.ai.oral.utils.cloggerWrapper

/** Reports a problem of one bridge command ([method]) of the page to the client log, under [category]. */
class JsBridgeReport(private val category: String, private val method: String) {
    fun warn(message: String) = clog(message).w("AIOral/JsBridge")

    fun error(message: String) = clog(message).e("AIOral/JsBridge")

    /** The same error, with the command's parameters. */
    fun error(message: String, vararg params: Pair<String, Any?>) =
        params.fold(clog(message)) { log, (key, value) -> log.withParam(value, key) }.e("AIOral/JsBridge")

    private fun clog(message: String): Clog =
        cloggerWrapper.value.withParam(category, "category").withParam(method, "method").withParam(message, "message")
}
