package com.vallenix.zebra.live.module.sale.float_

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.vallenix.zebra.live.CommerceAndroid
import com.vallenix.zebra.live.commerce.R

/**
 * The sale room's floating video: while the buyer is on another page (a goods page), the
 * streamer's video goes on in a small window over the app, a system overlay that needs the
 * overlay permission. The room hands in its video view; the window borrows it and gives it back
 * to the room's layout when it hides. CommerceAndroid's A/B flag turns the window on.
 */
object FloatWindowManager {

    private var videoView: View? = null
    private var window: FrameLayout? = null
    private var loadingView: ProgressBar? = null
    private var loading = false

    /** Where the video view stood in the room, to put it back. */
    private var roomParent: ViewGroup? = null
    private var roomIndex = 0
    private var roomLayoutParams: ViewGroup.LayoutParams? = null

    /** Shown when the app went to the background, so shown again when it comes back. */
    private var hiddenWithApp = false

    fun setVideoView(view: View?) {
        videoView = view
    }

    fun checkPermissionAndShow(activity: Activity) {
        if (!CommerceAndroid.INSTANCE.abTestSaleEnableFloatingWindow) {
            return
        }
        if (Settings.canDrawOverlays(activity)) {
            show(activity.applicationContext)
            return
        }
        AlertDialog.Builder(activity)
            .setMessage(R.string.merc_float_permission_text)
            .setPositiveButton(R.string.merc_float_permission_confirm) { _, _ ->
                activity.startActivity(
                    Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
                )
            }
            .setNegativeButton(R.string.merc_float_permission_cancel, null)
            .show()
    }

    /** The room's connection starts over: the window shows the video as it is. */
    fun showInit() {
        setLoading(false)
    }

    /** The room is connecting: the window shows that the video is loading. */
    fun showLoading() {
        setLoading(true)
    }

    fun hideVideoView() {
        hiddenWithApp = false
        removeWindow()
    }

    /** The room closes: the window goes and the room's video view is let go. */
    fun release() {
        hideVideoView()
        videoView = null
        loading = false
    }

    internal fun onAppBackground() {
        if (window != null) {
            removeWindow()
            hiddenWithApp = true
        }
    }

    internal fun onAppForeground() {
        if (hiddenWithApp) {
            hiddenWithApp = false
            videoView?.let { show(it.context.applicationContext) }
        }
    }

    private fun setLoading(value: Boolean) {
        loading = value
        loadingView?.visibility = if (value) View.VISIBLE else View.GONE
    }

    private fun show(context: Context) {
        val video = videoView ?: return
        if (window != null) {
            return
        }
        (video.parent as? ViewGroup)?.let {
            roomParent = it
            roomIndex = it.indexOfChild(video)
            roomLayoutParams = video.layoutParams
            it.removeView(video)
        }
        val density = context.resources.displayMetrics.density
        val frame = FrameLayout(context)
        frame.addView(video, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val progress = ProgressBar(context)
        frame.addView(progress, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        loadingView = progress
        setLoading(loading)
        val params = WindowManager.LayoutParams(
            (160 * density).toInt(), (90 * density).toInt(),
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        params.gravity = Gravity.END or Gravity.BOTTOM
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).addView(frame, params)
        window = frame
    }

    private fun removeWindow() {
        val frame = window ?: return
        window = null
        loadingView = null
        (frame.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeView(frame)
        val video = videoView ?: return
        frame.removeView(video)
        val parent = roomParent ?: return
        parent.addView(video, roomIndex.coerceAtMost(parent.childCount), roomLayoutParams)
        roomParent = null
        roomLayoutParams = null
    }
}
