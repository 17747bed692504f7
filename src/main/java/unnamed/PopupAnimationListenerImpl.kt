package unnamed

import android.view.View

/** The share sheet's entrance: the view rises from below while it fades in. */
object PopupAnimationListenerImpl : PopupAnimationListener {
    override fun startViewPopupAnimation(view: View) {
        view.alpha = 0f
        view.translationY = view.resources.displayMetrics.density * 48
        view.animate().alpha(1f).translationY(0f).setDuration(250).start()
    }
}
