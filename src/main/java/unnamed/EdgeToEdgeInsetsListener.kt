/*
 * One class serves three callbacks, and each one casts the shared controller to the type it needs:
 * SentryOptions for c, WindowInsetsControllerCompat for insets, BottomSheetDragHandleView for the
 * accessibility command. Only the callback that matches the controller's real type may be invoked,
 * because the others throw ClassCastException. The insets callback shows the status bar again
 * whenever it is hidden, then lets the view apply the insets as usual.
 */
package unnamed

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import io.sentry.SentryOptions
import io.sentry.util.i
import kotlinx.coroutines.launch

class EdgeToEdgeInsetsListener(
    private val controller: Any
) : AccessibilityViewCommand, OnApplyWindowInsetsListener, i.a {

    /**
     * Works only when controller is a SentryOptions, because the cast fails otherwise.
     */
    override fun c(): Any? = SentryOptions.d(controller as SentryOptions)

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val statusBarHidden =
            !insets.isVisible(WindowInsetsCompat.Type.statusBars())

        if (statusBarHidden) {
            val windowInsetsControllerCompat = controller as WindowInsetsControllerCompat
            val restoreStatusBar: () -> Unit = {
                view.post {
                    windowInsetsControllerCompat.show(WindowInsetsCompat.Type.statusBars())
                }
            }
            // 有生命周期时等到 STARTED 再执行，否则直接执行
            val owner = view.findViewTreeLifecycleOwner()
            if (owner != null) {
                // lifecycleScope cancels this coroutine if the owner is destroyed first, so the
                // status bar is then never restored.
                owner.lifecycleScope.launch {
                    owner.whenStarted { restoreStatusBar() }
                }
            } else {
                restoreStatusBar()
            }
        }
        // Delegates to the view's own inset handling and wraps the result, so installing this
        // listener leaves inset consumption unchanged.
        return WindowInsetsCompat.toWindowInsetsCompat(
            view.onApplyWindowInsets(insets.toWindowInsets()),
            view
        )
    }

    /**
     * Works only when controller is a BottomSheetDragHandleView.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean =
        BottomSheetDragHandleView.a(controller as BottomSheetDragHandleView, view, arguments)
}
