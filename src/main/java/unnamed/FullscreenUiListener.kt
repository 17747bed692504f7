/*
 * Forces the window's decor view back to the flags held in a shared IntRef whenever system UI
 * visibility changes, reading the ref anew on each call.
 */
package unnamed

import android.view.View
import android.view.Window
import kotlin.jvm.internal.Ref

class FullscreenUiListener(
    private val window: Window,
    private val flags: Ref.IntRef,
) : View.OnSystemUiVisibilityChangeListener {

    override fun onSystemUiVisibilityChange(visibility: Int) {
        // 系统 UI 可见性变化时，重新应用保存的标志
        window.decorView.systemUiVisibility = flags.element
    }
}
