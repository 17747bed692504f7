package unnamed

import android.util.Base64

object EncodeUtils {
    /** text's UTF-8 bytes in Base64, on one line. */
    @JvmStatic
    fun encode(text: String): String = Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
