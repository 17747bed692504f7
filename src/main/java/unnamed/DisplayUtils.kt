package unnamed

import android.content.res.Resources

/** Pixel and dp conversions on this screen. */
object DisplayUtils {
    fun dpToPx(dp: Int): Int = SizeUtils.dp2px(dp)

    fun pxToDp(px: Int): Int = (px / Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}

fun intOrZero(value: Int?): Int = value ?: 0

fun floatOrZero(value: Float?): Float = value ?: 0f
