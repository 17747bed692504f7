package com.zebra.android.ai.oral.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.TextureView
import android.view.ViewGroup
import android.widget.FrameLayout
import com.vallenix.android.zebraenglish.util.ui.gone
import com.vallenix.android.zebraenglish.util.ui.visible
import com.vallenix.zebra.live.common.mvp.IBaseV
import com.zebra.android.ai.oral.activity.StudentVideoViewFactory

/**
 * The student's module in the room: the student's camera view (the engine's render view, made by
 * [videoViewFactory]) in [studentContainer] while the student is in the room. The view tells once
 * when the camera has drawn its first frame.
 */
class AiOralStudentModuleView(
    private val studentContainer: FrameLayout,
    private val videoViewFactory: (Context) -> TextureView = StudentVideoViewFactory,
) : IBaseV {

    /** The student's camera view, while shown. */
    var videoView: TextureView? = null
        private set

    /** Shows the student's camera view (once; a second call keeps the view shown). */
    fun showStudentVideo(onFirstFrame: () -> Unit) {
        if (videoView != null) return
        val view = videoViewFactory(studentContainer.context)
        view.surfaceTextureListener = FirstFrameListener(onFirstFrame)
        studentContainer.addView(
            view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        studentContainer.visible()
        videoView = view
    }

    /** Takes the student's camera view away. */
    fun hideStudentVideo() {
        videoView?.let { studentContainer.removeView(it) }
        videoView = null
        studentContainer.gone()
    }

    /** Calls [onFirstFrame] on the first frame drawn into the texture. */
    private class FirstFrameListener(private val onFirstFrame: () -> Unit) : TextureView.SurfaceTextureListener {
        private var received = false

        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) = Unit

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) = Unit

        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            if (received) return
            received = true
            onFirstFrame()
        }
    }
}
