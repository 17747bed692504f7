@file:JvmName("SlsLogKt")

package unnamed

import com.vallenix.android.zebraenglish.log.SlsClog

/**
 * Logs the event with the current room's params (roomParams: its mission and room ids) ahead of the
 * caller's pairs in one combined array.
 */
fun logEvent(name: String, vararg params: Pair<String, Any?>) {
    SlsClog.log(name, *roomParams(), *params)
}
