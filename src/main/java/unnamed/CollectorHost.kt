package unnamed

import com.vallenix.android.network.storage.NetworkStore
import com.zebra.android.common.util.Type

/**
 * Where the app's analytics and monitoring collectors are to send when the app's host setting is
 * the custom environment (e.g. a server on this machine): https:// and the custom host. Null in
 * every other environment, where each collector keeps its own host.
 */
fun customCollectorHost(): String? {
    if (NetworkStore.getGroupLocal().getString("host.set.name", "") != Type.CUSTOM.getName()) return null
    val host = NetworkStore.getStorageService().getString("host.custom.str", "")
    return if (host.isNullOrEmpty()) null else "https://$host"
}
