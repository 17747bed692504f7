package unnamed

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

/**
 * The user's region as a two-letter country code: the SIM's country, else the locale's.
 */
object RegionUtils {
    @JvmStatic
    fun getRegion(): String {
        val telephony = AppContext.getApplication().getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val sim = telephony?.simCountryIso.orEmpty()
        return (sim.ifEmpty { Locale.getDefault().country }).uppercase(Locale.ROOT)
    }
}
