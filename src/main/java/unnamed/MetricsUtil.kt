package unnamed

import com.bramenia.android.carp.Carp

/**
 * Reports a metric as a Carp event of the given type: its params (null slots skipped) and, when
 * given, its value.
 */
class MetricsUtil {
    fun report(url: String, params: Array<out Pair<String, String>?>, value: Long?, type: Int) {
        val builder = CarpEvent.Builder(url)
        builder.type = type
        params.filterNotNull().forEach { builder.put(it.first, it.second) }
        value?.let { builder.put("value", it.toString()) }
        Carp.report(builder.build(emptyMap()))
    }
}
