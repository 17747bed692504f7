package unnamed

/**
 * Answers a page's call with an error: a JavaScript command's reply callback takes the Throwable
 * in place of its result, and the bridge sends the page {"error": message}.
 */
@Suppress("UNCHECKED_CAST")
fun <T> ((T) -> Unit).reportError(e: Throwable) = (this as (Throwable) -> Unit).invoke(e)

fun <T> ((T) -> Unit).returnError(e: Throwable) = reportError(e)

@JvmName("reportErrorTo")
fun <T> reportError(callback: (T) -> Unit, e: Throwable) = callback.reportError(e)
