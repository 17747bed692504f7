package unnamed

import com.vallenix.zebra.live.network.OfflineCall
import okio.Timeout

/** A call that asks no server: it answers at once, with an empty body. */
class EmptyCall<T> : OfflineCall<T>() {
    override fun fetchOfflineData(): T? = null

    override fun timeout(): Timeout = Timeout.NONE
}
