/*
 * Combines player delegates into one. Each yes/no query returns true once a feature checked first,
 * or any delegate, says so. The video address comes from the first delegate with a non-empty one,
 * then from an address feature's callback, then from the HD, SD and UD quality addresses.
 */
package com.zebra.video.player.videoview

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import unnamed.DefaultProvider
import unnamed.EyeProtectFeatureKey
import unnamed.FeatureKey
import unnamed.HdVideoUrlProviderKey
import unnamed.HideControlFeatureKey
import unnamed.VideoPlayerDelegate
import unnamed.EyeProtectHost
import unnamed.ProjectionFeature

/**
 * A null delegate list acts as an empty one: every forEach is skipped, so the queries return false
 * and init and bindController only do the feature work.
 */
class PlayControllerFeaturesDelegateImpl(private val delegates: List<VideoPlayerDelegate>?) : VideoPlayerDelegate {
    override fun isFullScreenAllowed(view: ZBVideoPlayerView): Boolean {
        delegates?.forEach {
            if(it.isFullScreenAllowed(view)) return true
        }
        return false
    }

    override suspend fun getVideoUrl(delegate: VideoViewDelegate): String? {
        delegates?.forEach {
            val url = it.getVideoUrl(delegate)
            // An empty string is skipped like null, and the next delegate is asked.
            if(url.isNullOrEmpty().not()) return url
        }
        // No delegate supplied a URL: ask the URL provider features, then fall back to the available qualities
        return suspendCancellableCoroutine { cont ->
            when {
                // Only one address feature is asked, HD before default. The coroutine then waits
                // until that callback resumes cont, or until it is cancelled.
                delegate.featuresManager.hasFeature(HdVideoUrlProviderKey) -> {
                    delegate.featuresManager.withFeature(HdVideoUrlProviderKey, HdUrlCallback(cont))
                }
                delegate.featuresManager.hasFeature(DefaultProvider.instance) -> {
                    delegate.featuresManager.withFeature(DefaultProvider.instance, DefaultUrlCallback(cont))
                }
                // Quality addresses are tried in the order HD, SD, UD. For example, an empty hd
                // with sd set resumes with sd.
                delegate.videoPlayData?.qualityUrls?.hdVideoUrl.isNullOrEmpty().not() -> {
                    cont.resume(delegate.videoPlayData?.qualityUrls?.hdVideoUrl)
                }
                delegate.videoPlayData?.qualityUrls?.sdVideoUrl.isNullOrEmpty().not() -> {
                    cont.resume(delegate.videoPlayData?.qualityUrls?.sdVideoUrl)
                }
                delegate.videoPlayData?.qualityUrls?.udVideoUrl.isNullOrEmpty().not() -> {
                    cont.resume(delegate.videoPlayData?.qualityUrls?.udVideoUrl)
                }
                else -> {
                    // A null result makes prepareAndStart return without preparing anything.
                    cont.resume(null)
                }
            }
        }
    }

    override fun isPlayerAttached(view: ZBVideoPlayerView): Boolean {
        // A playing projection feature counts as attached before any delegate is asked.
        val hideControlFeature = view.featuresManager.findFeature<ProjectionFeature>(HideControlFeatureKey)
        val projectionHost = hideControlFeature?.takeIf { it.isPlaying() }
        if (projectionHost != null) return true

        delegates?.forEach {
            if(it.isPlayerAttached(view)) return true
        }
        return false
    }

    override fun isPlaying(view: ZBVideoPlayerView): Boolean {
        // 护眼模式
        view.featuresManager.findFeature<EyeProtectHost>(EyeProtectFeatureKey)?.eyeProtectPresenter?.let {
            // While the eye-protect prompt shows, this reports playing, so the controller's resume
            // returns early.
            if(it.isDetectShow){
                return true
            }
        }
        delegates?.forEach {
            if(it.isPlaying(view)) return true
        }
        return false
    }

    override fun init(view: ZBVideoPlayerView, controller: PlayControllerWithFeaturesImpl) {
        // Feature callbacks are registered before the delegates' init, which runs in list order.
        view.featuresManager.withFeature(HideControlFeatureKey, HideControlInit(view, controller))
        view.featuresManager.withFeature(FeatureKey, FeatureKeyInit(view))
        delegates?.forEach {
            it.init(view, controller)
        }
    }

    override fun bindController(view: ZBVideoPlayerView, playController: ZebraVideoPlayController) {
        delegates?.forEach {
            it.bindController(view, playController)
        }
    }
}
