package unnamed

import com.vallenix.android.network.storage.NetworkStore
import com.zebra.android.common.util.Type

/**
 * The server environment the app runs against, as its host setting ("host.set.name") names it;
 * online unless another environment is set.
 */
object ServerEnv {
    @JvmStatic
    fun isOnline(): Boolean =
        NetworkStore.getStorageService().getString("host.set.name", Type.OL.getName()) == Type.OL.getName()
}
