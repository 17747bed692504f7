/*
 * Forwards video-transition requests to the attached view: start and clear pass their callbacks
 * straight through, while continue wraps its callback to run when the view's afterTransition block
 * runs.
 */
package com.zebra.android.ai.oral.presenter

import com.vallenix.zebra.live.common.mvp.BaseP
import com.zebra.android.ai.oral.data.VideoTransitionInfo
import unnamed.IVideoTransitionPresenter
import unnamed.VideoTransitionView

class VideoTransitionPresenter : BaseP<VideoTransitionView>(), IVideoTransitionPresenter {

    override fun getViewClass(): Class<VideoTransitionView> = VideoTransitionView::class.java

    override fun startVideoTransition(
        videoTransition: VideoTransitionInfo,
        jsCallback: (Any?) -> Unit
    ) {
        v.startVideoTransition(videoTransition, jsCallback)
    }

    override fun clearVideoTransition(callback: (Unit) -> Unit) {
        v.clearVideoTransition(callback)
    }

    override fun continueVideoTransition(callback: (Unit) -> Unit) {
        // The caller's callback receives Unit only from inside the view's completion block, not at
        // the time of this call.
        v.afterTransition {
            callback.invoke(Unit)
        }
    }

}
