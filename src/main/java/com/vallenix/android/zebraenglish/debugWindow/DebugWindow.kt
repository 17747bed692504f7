package com.vallenix.android.zebraenglish.debugWindow

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.view.WindowManager
import android.widget.TextView
import com.vallenix.android.zebraenglish.debugWindow.log.Logger
import unnamed.AppContext

/**
 * The developer tools' floating window over the app (it needs the overlay permission); toggle
 * shows or hides it, with the latest lines of its log.
 */
object DebugWindow {
    @JvmField
    var context: Context = AppContext.getApplication()

    /** The log that the debug log tree writes to. */
    @JvmField
    val logger = Logger()

    @SuppressLint("StaticFieldLeak")
    private var view: TextView? = null

    @JvmStatic
    fun toggle() {
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val shown = view
        if (shown != null) {
            manager.removeView(shown)
            view = null
            return
        }
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
        )
        view = TextView(context).apply { text = logger.logs.takeLast(20).joinToString("\n") }.also { manager.addView(it, params) }
    }
}
