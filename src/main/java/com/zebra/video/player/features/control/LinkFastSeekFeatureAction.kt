/*
 * Connects a fast-seek feature to the control view. It observes the feature's LiveData for the
 * lifetime of the delegate's view lifecycle owner, then passes the left hint views to hideHint and
 * the right hint views to showHint.
 */
package com.zebra.video.player.features.control

import com.zebra.video.player.videoview.VideoViewDelegate
import unnamed.FastSeekFeature

class LinkFastSeekFeatureAction(private val delegate: VideoViewDelegate,
                                private val controlView: DefaultControlView)
    : Function1<FastSeekFeature, Unit> {
    override fun invoke(fastSeekFeature: FastSeekFeature) {
        // Each call builds a new action instance, so FunctionObserver equality does not match an
        // earlier wrapper and repeated calls add separate observers.
        fastSeekFeature.liveData.observe(
            delegate.viewLifecycleOwner,
            FunctionObserver(LinkFastSeekObserverAction(controlView))
        )
        fastSeekFeature.hideHint(
            controlView.binding.fastSeekLeftContainer,
            controlView.binding.fastSeekLeftBg,
            controlView.binding.fastSeekLeftImage,
            controlView.binding.fastSeekLeftText
        )
        fastSeekFeature.showHint(
            controlView.binding.fastSeekRightContainer,
            controlView.binding.fastSeekRightBg,
            controlView.binding.fastSeekRightImage,
            controlView.binding.fastSeekRightText
        )
    }
}
