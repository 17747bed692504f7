@file:JvmName("FrogTracking")

package unnamed

/** Logs a Frog event at the given time; the url and pairs as below. */
fun trackUrl(url: String, time: Long, vararg extras: Pair<String, Any?>) {
    FrogLogKt.trackUrl(url, time, *extras)
}

/** Logs a Frog event at time 0: the url names category, page and action (/click/Page/button), the pairs its params. */
fun trackUrlWithDefaultTime(url: String, vararg extras: Pair<String, Any?>) {
    FrogLogKt.trackUrlWithDefaultTime(url, *extras)
}

/** The same, for the url this is called on. */
@JvmName("trackThisUrlWithDefaultTime")
fun String.trackUrlWithDefaultTime(vararg extras: Pair<String, Any?>) {
    FrogLogKt.trackUrlWithDefaultTime(this, *extras)
}
