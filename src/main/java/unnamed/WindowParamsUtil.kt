package unnamed

import android.os.Build
import android.view.WindowManager

/** Window settings of the full-screen rooms. */
object WindowParamsUtil {

    /** Lets the window draw into the display cutout along the short edges (API 28 and later). */
    @JvmStatic
    fun fitCutout(lp: WindowManager.LayoutParams) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }
}
