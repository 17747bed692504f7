package unnamed

import android.os.Bundle

object Bundles {
    /** A Bundle holding value under key. */
    @JvmStatic
    fun ofInt(value: Int, key: String): Bundle = Bundle().apply { putInt(key, value) }
}
