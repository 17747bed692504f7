package com.vallenix.android.zebraenglish.debugWindow

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.view.WindowManager
import android.widget.TextView
import unnamed.AppContext

/**
 * The developer tools' floating window over the app (it needs the overlay permission); toggle
 * shows or hides it.
 */
object DebugWindow {
    @JvmField
    var context: Context = AppContext.getApplication()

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
        view = TextView(context).apply { text = "debug" }.also { manager.addView(it, params) }
    }
}
