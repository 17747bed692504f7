/*
 * X5 SDK WebView that implements JsBridgeBase. Both load calls go straight to the SDK, and debug
 * mode is set on the bridge that getX5JsBridge returns for this view. When DeviceUtils reports
 * debug, drawChild draws a diagnostic label over each child showing package and pid, the active
 * core, and the device maker and model.
 */
package com.vallenix.android.zebramath.web

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Process
import android.util.AttributeSet
import android.view.View
import com.vallenix.android.ytkjsbridgex5.getX5JsBridge
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.WebView
import com.zebra.android.common.util.DeviceUtils
import unnamed.JsBridgeBase

class X5WebViewWithX5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr), JsBridgeBase {

    final override fun loadUrl(url: String) {
        super.loadUrl(url)
    }

    final override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>) {
        super.loadUrl(url, additionalHttpHeaders)
    }

    override fun getRealView(): View {
        return this
    }

    override fun setYTKJsBridgeDebugMode(isDebug: Boolean) {
        getX5JsBridge(this).debugMode = isDebug
    }

    override fun setVisible(isVisible: Boolean) {
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    final override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
        // Draws the child first so the label lands on top of it.
        val ret = super.drawChild(canvas, child, drawingTime)
        val deviceUtils = DeviceUtils.getInstance()
        if (deviceUtils.isDebug()) {
            // Paired with restore below, so the canvas state is left as it was for later drawing.
            canvas.save()
            val paint = Paint()
            paint.color = Color.WHITE and 0x7fff0000
            paint.textSize = 24.toFloat()
            paint.isAntiAlias = true
            // A non-null x5WebViewExtension means the X5 core is running. Null means the system
            // engine is in use, and the second row reports which one.
            if (x5WebViewExtension != null) {
                // 运行内核为x5内核
                canvas.drawText(context.packageName + "-pid:" + Process.myPid(), 10f, 50f, paint)
                canvas.drawText("X5  Core:" + QbSdk.getTbsVersion(context), 10f, 100f, paint)
            } else {
                // 运行内核为系统默认内核
                canvas.drawText(context.packageName + "-pid:" + Process.myPid(), 10f, 50f, paint)
                canvas.drawText("Sys Core", 10f, 100f, paint)
            }
            // Rows step down 50 px from y=50: pid at 50, core at 100, maker at 150 and model at
            // 200, all at x=10.
            canvas.drawText(Build.MANUFACTURER, 10f, 150f, paint)
            canvas.drawText(Build.MODEL, 10f, 200f, paint)
            canvas.restore()
        }
        // Returns the parent's result unchanged, so the overlay has no effect on what drawChild
        // reports.
        return ret
    }
}
