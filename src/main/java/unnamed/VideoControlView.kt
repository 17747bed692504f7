package unnamed

import android.widget.ImageView

import com.zebra.video.player.features.control.DisplayMode

/**
 * projectionImage may be null; currentDisplayMode never is.
 */
interface VideoControlView : LifecycleAware {
    fun canShowControlView(canShow: Boolean)

    fun hideControllerView(isAnimate: Boolean, from: String)

    fun showControlView(isAnimate: Boolean, from: String)

    val isControllerAppear: Boolean

    val isLock: Boolean

    val projectionImage: ImageView?

    val currentDisplayMode: DisplayMode

    fun resetTickerForHideControl()

    /** Redraws the lock button for the current lock state. */
    fun refreshLockView()

    fun registerControlViewListener(listener: ControlViewListener)
}
