/*
 * Fakes rounded corners by painting over them with a snapshot of the background behind the group.
 * handleRoundCorner waits for layout, then handleProviderChanged draws bgProvider into a bitmap,
 * crops the area under this view and installs it as shaderPaint's shader. draw then paints that
 * crop everywhere outside a rounded rectangle, on top of the children.
 */
package com.vallenix.android.zebraenglish.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.view.doOnLayout

class RoundCornerViewGroupBelowLollipop @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseRoundCornerViewGroup(context, attrs, defStyleAttr) {

    var bgProvider: View? = null
    /**
     * The cropped background snapshot; while it is null, draw paints only the normal content.
     */
    var foregroundBitmap: Bitmap? = null

    /**
     * Only its alpha matters: the round rect it draws is the destination that SRC_OUT works
     * against, so the red never reaches the screen.
     */
    val roundCornerPaint = Paint().apply {
        color = Color.RED
        isAntiAlias = true
        isFilterBitmap = true
        isDither = true
    }

    var shaderPaint = Paint().apply {
        // SRC_OUT keeps source pixels only where the destination is transparent, which here means
        // outside the round rect drawn just before.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
        isAntiAlias = true
        isFilterBitmap = true
        isDither = true
        shader = null
    }

    init {
        // ViewGroups skip drawing by default; this enables the draw override.
        setWillNotDraw(false)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        foregroundBitmap ?: return

        // An offscreen layer keeps SRC_OUT from erasing the children already on the canvas;
        // restoreToCount composites the corner patches back.
        val layer = canvas.saveLayer(
            0F,
            0F,
            measuredWidth.toFloat(),
            measuredHeight.toFloat(),
            null,
            Canvas.ALL_SAVE_FLAG
        )

        canvas.drawRoundRect(
            RectF(
                0F,
                0F,
                measuredWidth.toFloat(),
                measuredHeight.toFloat()
            ),
            radius.toFloat(),
            radius.toFloat(),
            roundCornerPaint
        )

        // This fills the whole bounds, but after SRC_OUT only the four corner regions outside the
        // radius keep the snapshot's pixels.
        canvas.drawRect(
            RectF(
                0F,
                0F,
                measuredWidth.toFloat(),
                measuredHeight.toFloat()
            ),
            shaderPaint
        )

        canvas.restoreToCount(layer)
    }

    fun handleRoundCorner(aBgProvider: View?) {
        // doOnLayout runs now if the view is already laid out, otherwise after the next layout, so
        // measured sizes are set before the bitmaps are created.
        doOnLayout {
            handleProviderChanged(aBgProvider)
        }
    }

    fun handleProviderChanged(aBgProvider: View?) {
        // A null provider leaves the previous snapshot and shader in place.
        aBgProvider ?: return

        bgProvider = aBgProvider

        val backgroundBitmap = Bitmap.createBitmap(
            aBgProvider.measuredWidth,
            aBgProvider.measuredHeight,
            Bitmap.Config.ARGB_8888
        )

        val bgCanvas = Canvas(backgroundBitmap)
        // Renders the provider's own drawing, not the window, into a bitmap of its measured size.
        aBgProvider.draw(bgCanvas)

        val finalWidth = measuredWidth
        val finalHeight = measuredHeight

        val bitmap = Bitmap.createBitmap(
            finalWidth,
            finalHeight,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)

        val location = IntArray(2)
        // The crop uses this view's on-screen position as coordinates in the provider bitmap; for
        // example, a 100×50 view at screen (40, 200) copies source rect (40, 200, 140, 250) to (0,
        // 0, 100, 50).
        getLocationOnScreen(location)

        val left = location[0]
        val top = location[1]

        canvas.drawBitmap(
            backgroundBitmap,
            Rect(left, top, left + finalWidth, top + finalHeight),
            Rect(0, 0, finalWidth, finalHeight),
            null
        )

        foregroundBitmap = bitmap
        // The bitmap already matches this view's size, so shader pixels line up with view
        // coordinates and CLAMP only affects the edges.
        shaderPaint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        // Redraws so that draw picks up the new snapshot.
        invalidate()
    }
}
