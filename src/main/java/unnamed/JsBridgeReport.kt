package unnamed

import com.zebra.android.ai.oral.utils.cloggerWrapper

/** Reports a problem of one bridge command ([method]) of the page to the client log, under [category]. */
class JsBridgeReport(private val category: String, private val method: String) {
    fun warn(message: String) = clog(message).w("AIOral/JsBridge")

    fun error(message: String) = clog(message).e("AIOral/JsBridge")

    private fun clog(message: String): Clog =
        cloggerWrapper.value.withParam(category, "category").withParam(method, "method").withParam(message, "message")
}
