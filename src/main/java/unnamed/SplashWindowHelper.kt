package unnamed

import android.app.Activity
import android.os.Build
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Lays the splash screen out over the whole display: behind the system bars and into a display
 * cutout, with the bars hidden until the user swipes them in.
 */
class SplashWindowHelper private constructor() {

    /** The full-screen setter, made on first use (prepare). */
    var listener: FullScreenListener? = null
        private set

    fun prepare() {
        listener = FullScreenListener()
    }

    class FullScreenListener {
        /** Applies the full-screen layout to the activity's window; options are not used yet. */
        fun attach(activity: Activity, options: Any?) {
            val window = activity.window ?: return
            WindowCompat.setDecorFitsSystemWindows(window, false)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                window.attributes = window.attributes.apply {
                    layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
            WindowInsetsControllerCompat(window, window.decorView).apply {
                hide(WindowInsetsCompat.Type.systemBars())
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
    }

    companion object {
        @JvmStatic
        val instance = SplashWindowHelper()
    }
}
