package unnamed

import android.content.Context

/** The app's image loader: the context and screen size that the image-loader start step gives it. */
class GlideHelper private constructor() {
    companion object {
        var appContext: Context? = null
        var screenWidth = 0
        var screenHeight = 0

        private val helper by lazy { GlideHelper() }

        @JvmStatic
        fun getInstance(): GlideHelper = helper
    }
}
