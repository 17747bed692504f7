package unnamed

import android.content.res.Resources

object SizeUtils {
    /** dp in pixels on this screen. */
    @JvmStatic
    fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
