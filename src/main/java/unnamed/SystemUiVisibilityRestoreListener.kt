/*
 * Listens on a decor view and puts the immersive-sticky flags back whenever the system reports
 * that the fullscreen flag has been cleared.
 */
package unnamed

import android.view.View

/** Hides the system bars again (immersive sticky) whenever they come back. */
@Suppress("DEPRECATION")
class SystemUiVisibilityRestoreListener(private val decorView: View) : View.OnSystemUiVisibilityChangeListener {
    override fun onSystemUiVisibilityChange(visibility: Int) {
        // A visibility of 0 means the bars are showing, so the flags are applied again; after that
        // the reported value includes FULLSCREEN, so the listener does not loop.
        if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
            decorView.systemUiVisibility = IMMERSIVE_FLAGS
        }
    }

    companion object {
        /**
         * The LAYOUT_ flags keep the content laid out under the bars, so it does not jump when
         * they appear.
         */
        const val IMMERSIVE_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
}
