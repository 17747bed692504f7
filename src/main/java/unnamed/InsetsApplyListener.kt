/*
 * Window-insets listener that reads the insets of the configured type and hands them, with the
 * view, to a callback.
 */
package unnamed

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class InsetsApplyListener(
    val insetsType: Int,
    val onApply: Function2<View, Insets, Unit>
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val systemInsets = insets.getInsets(insetsType)
        this.onApply.invoke(v, systemInsets)

        // Default dispatch continues after the callback, and its result is returned, so the insets
        // are not consumed here.
        return ViewCompat.onApplyWindowInsets(v, insets)
    }
}
