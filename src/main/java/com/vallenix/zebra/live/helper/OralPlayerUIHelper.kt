/*
 * Computes classroom layout sizes from the activity's width and height. It treats the
 * video-plus-PDF block as a region whose width-to-height ratio is fixed by the PDF scale constants
 * and a PDF area whose height is 0.75 of its width. getNeedWidth and getNeedHeight convert between
 * the two dimensions. isLargeScreen, getVideoWidth and adjustLiveContainerWidthIfTallScreen
 * compare the real size with those values to decide whether width or height limits the layout.
 */
package com.vallenix.zebra.live.helper

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes
import com.vallenix.zebra.live.R
import unnamed.ApplicationHolder

object OralPlayerUIHelper {

    // >>>>>>>>>>>>>>>>>>>>>> 视频区域
    const val VIDEO_SCALE_H = 0.3058f
    const val VIDEO_SCALE_V = 0.4250f
    /**
     * A floor of 160dp converted to pixels with the display density, read once when the object
     * initializes.
     */
    private val MIN_VIDEO_WIDTH = (160 * ApplicationHolder.a.resources.displayMetrics.density).toInt()

    // >>>>>>>>>>>>>>>>>>>>>> PDF区域
    const val PDF_SCALE_H = 0.6327f
    const val PDF_SCALE_V = 0.8806f

    // >>>>>>>>>>>>>>>>>>>>> 教室布局
    const val TOP_SCALE_V = 0.0597f
    const val LEFT_SCALE_H = 0.0225f
    const val CENTER_SCALE_H = 0.0165f
    const val CENTER_SCALE_V = 0.0306f

    /**
     * 大屏幕设备返回true
     */
    @JvmStatic
    fun isLargeScreen(activity: Activity): Boolean {
        val w = PlayerUIHelper.getWidth(activity)
        val h = PlayerUIHelper.getHeight(activity)
        return w > getNeedWidth(h)
    }

    /**
     * 视频和pdf的总宽度
     */
    @JvmStatic
    fun getNeedWidth(h: Int): Float {
        // PDF height is h times PDF_SCALE_V, PDF width is that divided by 0.75, and the total is
        // the PDF width divided by PDF_SCALE_H; for example, h=1000 gives 880.6, then 1174.1, then
        // about 1855.8.
        return h * PDF_SCALE_V / 0.75f / PDF_SCALE_H
    }

    /**
     * 视频和pdf区域所需的高度
     */
    fun getNeedHeight(w: Int): Float {
        // The inverse of getNeedWidth, so getNeedHeight(1856) comes back to about 1000.
        return w * PDF_SCALE_H * 0.75f / PDF_SCALE_V
    }


    @JvmStatic
    fun getVideoWidth(activity: Activity, landscape: Boolean = false): Int {
        val w = PlayerUIHelper.getWidth(activity)
        val h = PlayerUIHelper.getHeight(activity)
        // Wide screens size the video from the real height; narrow ones use the height the block
        // would need for this width. For example, a wide screen with h=1000 gives 425 and then
        // about 566 px.
        val liveWidth: Float = if (w >= getNeedWidth(h)) {
            val vh = h * VIDEO_SCALE_V
            val vw = vh / 0.75f
            vw
        } else {
            val bh = getNeedHeight(w)
            val vh = bh * VIDEO_SCALE_V
            val vw = vh / 0.75f
            vw
        }

        // Never narrower than MIN_VIDEO_WIDTH, even on small screens.
        if (liveWidth < MIN_VIDEO_WIDTH) {
            return MIN_VIDEO_WIDTH
        }
        return liveWidth.toInt()
    }

    @JvmStatic
    fun adjustLiveContainerWidthIfTallScreen(activity: Activity, forceLandscape: Boolean = false) {
        val w = PlayerUIHelper.getWidth(activity)
        val h = PlayerUIHelper.getHeight(activity)
        val bw = getNeedWidth(h)
        val bh = getNeedHeight(w)

        // Wider than needed caps the width at bw; narrower sets the height to bh; an exact match
        // changes nothing.
        if (w > bw) {
            adjustWidth(activity, R.id.live_container_root, bw.toInt())
            adjustWidth(activity, R.id.live_cover_layout, bw.toInt())
        } else if (w < bw) {
            adjustHeight(activity, R.id.live_container_root, bh.toInt())
            adjustHeight(activity, R.id.live_cover_layout, bh.toInt())
        }
    }

    private fun adjustHeight(activity: Activity, @IdRes resId: Int, height: Int) {
        // The !! throws if the view is absent from the activity's layout; the layout params are
        // changed in place.
        activity.findViewById<View>(resId)!!.let {
            val params = it.layoutParams
            params.height = height
        }
    }

    private fun adjustWidth(activity: Activity, @IdRes resId: Int, width: Int) {
        activity.findViewById<View>(resId)!!.let {
            val params = it.layoutParams
            params.width = width
        }
    }

}
