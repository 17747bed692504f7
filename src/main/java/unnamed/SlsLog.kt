@file:JvmName("SlsLogKt")

package unnamed

import com.vallenix.android.zebraenglish.log.SlsClog

/**
 * Logs the event with the caller's pairs. The room's params (roomId, formal, chatLoop, roomType,
 * missionId, device info) are held by WeChatShareBridge, which is not in the build yet; until it is,
 * they are not put ahead of the pairs.
 */
fun logEvent(name: String, vararg params: Pair<String, Any?>) {
    SlsClog.log(name, *params)
}
