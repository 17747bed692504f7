package unnamed

import android.os.Build
import android.view.Window

/** Finds the height of the screen's cutout (notch) from the window's insets. */
class NotchDetector private constructor() {

    fun interface Parser {
        /** The cutout's height in pixels, 0 when the screen has none. */
        fun measure(window: Window): Int
    }

    var parser: Parser? = null

    fun initParser() {
        parser = Parser { window ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) 0
            else window.decorView.rootWindowInsets?.displayCutout?.safeInsetTop ?: 0
        }
    }

    companion object {
        private val shared by lazy { NotchDetector() }

        @JvmStatic
        fun getInstance(): NotchDetector = shared
    }
}
