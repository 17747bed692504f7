package unnamed

import android.content.Context

/**
 * The "__zebraMask__" value that web pages get with the device's ids: one random value per install,
 * kept in the app's preferences, so a page can tell this install apart without a device id.
 */
object ZebraMaskProvider {
    @JvmStatic
    fun getMask(): String {
        val prefs = AppContext.getContext().getSharedPreferences("zebra_mask", Context.MODE_PRIVATE)
        return prefs.getString("mask", null)
            ?: java.util.UUID.randomUUID().toString().also { prefs.edit().putString("mask", it).apply() }
    }
}
