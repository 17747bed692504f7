package unnamed

import com.bramenia.android.carp.proto.CarpProto
import java.io.ByteArrayOutputStream

/**
 * Carp's events in memory until the dispatcher stores them: each run of entries goes under the
 * header of the state they were reported in. Entries reported before any state wait for the first.
 */
class CarpSource {
    private var header: ByteArray? = null
    private val entries = ArrayList<ByteArray>()
    private val packed = ByteArrayOutputStream()

    @Synchronized
    fun add(entry: CarpProto.Entry) {
        entries += entry.toFieldBytes()
    }

    @Synchronized
    fun updateState(state: LogState) {
        pack()
        header = CarpProto.Header.of(state).toFieldBytes()
    }

    /** The batch bytes of all events so far, taken out of the cache; null when there are none. */
    @Synchronized
    fun cachedData(): ByteArray? {
        pack()
        if (packed.size() == 0) return null
        return packed.toByteArray().also { packed.reset() }
    }

    private fun pack() {
        val current = header ?: return
        if (entries.isEmpty()) return
        packed.write(current)
        entries.forEach { packed.write(it) }
        entries.clear()
    }
}
