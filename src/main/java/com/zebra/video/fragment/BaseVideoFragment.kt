/*
 * Hosts a video player inside a fragment, driven by two JSON arguments that are parsed lazily and
 * fall back to defaults. When the view is created, it builds a player through the player service
 * builder, adds features chosen by the config, puts the built video view into the layout's
 * container and keeps the delegate. Callers can observe viewCreatedLiveData before calling start,
 * stop, pause or resume, because each of these does nothing while no delegate is held. Playback
 * completion is reported through playCompleteLiveData, and the delegate is released together with
 * the view.
 */
package com.zebra.video.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.zebraenglish.log.SlsClog
import com.zebra.android.common.base.BaseFragment
import com.zebra.lib.log.tags.BizTag
import com.zebra.service.projection.ProjectionServiceApi
import com.zebra.video.R
import com.zebra.video.player.VideoPlayDataParams
import com.zebra.video.player.api.ControlFeatureFactory.createDefaultControlFeature
import com.zebra.video.player.api.ZebraVideoPlayerServiceApi
import com.zebra.video.player.videoview.VideoViewDelegate
import kotlinx.coroutines.launch
import unnamed.ControlFeatureKey
import unnamed.EyeProtectFeatureKey
import unnamed.LogFactory
import unnamed.GlobalEventListener
import unnamed.JsonUtils
import unnamed.MediaPlayerBinder
import unnamed.NoOpHandler
import unnamed.PlayerFactory
import unnamed.SubtitleFeatureKey
import unnamed.VideoPlayDefaults
import unnamed.sendWhen

class BaseVideoFragment : BaseFragment() {

    private val logger = LogFactory.createChildLogger(LogFactory.createBizTree(BizTag.VideoTime), "BaseVideoFragment")
    private var videoViewDelegate: VideoViewDelegate? = null

    /**
     * Parsed on first access from the "args_video_play_data" argument. A null result or a thrown
     * exception both give VideoPlayDefaults.defaultParams, and only the exception is logged, so
     * bad input never stops the fragment.
     */
    private val videoPlayDataParams: VideoPlayDataParams by lazy {
        try {
            val json = arguments?.getString("args_video_play_data")
            JsonUtils.fromJson(VideoPlayDataParams::class.java, json) ?: VideoPlayDefaults.defaultParams
        } catch (e: Exception) {
            logger.debug("parseJson videoPlayDataParams failed, e=$e")
            SlsClog.logEventToCategory(
                "debug/BaseVideoFragment/parseVideoPlayDataParams/failed",
                "msg" to e
            )
            VideoPlayDefaults.defaultParams
        }
    }

    /**
     * Same pattern as the play data, using the "args_video_config" argument. Any failure yields
     * VideoConfig(), so every flag read in onViewCreated takes its declared default.
     */
    private val videoConfig: VideoConfig by lazy {
        try {
            val json = arguments?.getString("args_video_config")
            JsonUtils.fromJson(VideoConfig::class.java, json) ?: VideoConfig()
        } catch (e: Exception) {
            logger.debug("parseJson videoConfig failed, e=$e")
            SlsClog.logEventToCategory(
                "debug/BaseVideoFragment/parseVideoConfig/failed",
                "msg" to e
            )
            VideoConfig()
        }
    }

    /**
     * Receives true through postValue once the player reports completion, so observers are
     * notified on the main thread.
     */
    val playCompleteLiveData by lazy { MutableLiveData<Boolean>() }
    /**
     * Posted only after videoViewDelegate is assigned, so an observer that calls start() on this
     * signal finds the delegate in place.
     */
    val viewCreatedLiveData by lazy { MutableLiveData<Boolean>() }

    override fun getLayout(): Int {
        return R.layout.fragment_zebra_video_player_base
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val builder = ZebraVideoPlayerServiceApi.createVideoPlayerBuilder()
        // Lock behaviour comes only from videoConfig.lockConfig, which is LockConfig() when the
        // config argument is missing or unparseable.
        val control = ZebraVideoPlayerServiceApi.createDefaultControlFeature(
            supportLockMode = videoConfig.lockConfig.supportLockMode,
            initWithLockControl = videoConfig.lockConfig.initWithLockControl
        )
        // The player follows this fragment's lifecycle and pauses or resumes with it only when
        // autoPauseResume is set; the fragment releases it with its view.
        val player = PlayerFactory.createPlayer(requireContext(), videoConfig.useEngine) {
            MediaPlayerBinder.bind(this, this@BaseVideoFragment, videoConfig.autoPauseResume, false)
            stopPlayback()
        }
        val playerBuilder = builder.setPlayer(player)
        with(playerBuilder) {
            videoData = videoPlayDataParams.toVideoPlayData()
            stateListener = null
            setLifecycleOwners(this@BaseVideoFragment, viewLifecycleOwner)
            putFeature(ControlFeatureKey.DEFAULT, control)
            addFeature(NoOpHandler.INSTANCE)
            addFeature(SubtitleFeatureKey)
            addFeature(ControlFeatureKey.PLAYER_STATE)
            // The eye-protection feature is tied to videoConfig.isEyeProductEnable through this
            // lambda.
            sendWhen(EyeProtectFeatureKey) {
                videoConfig.isEyeProductEnable
            }
            if (videoConfig.supportMirrorProjection) {
                ProjectionServiceApi.projectionManager
            }
            if (videoConfig.supportTvProjection) {
                ProjectionServiceApi.projectionManager
            }
        }

        val videoContainer = view.findViewById<ViewGroup>(R.id.videoContainer)
        val delegate = playerBuilder.build(requireContext())
        // Clearing the container first means it holds only this delegate's video view. If the
        // layout has no videoContainer, the delegate is still built and kept but never shown.
        videoContainer?.removeAllViews()
        videoContainer?.addView(
            delegate.videoView,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
            )
        )
        // Back clicks are forwarded to the host activity, and completion is forwarded to
        // playCompleteLiveData.
        delegate.globalEventListeners.add(object : GlobalEventListener {
            override fun onBackClick() {
                activity?.onBackPressed()
            }

            override fun onPlayComplete() {
                playCompleteLiveData.postValue(true)
            }
        })

        videoViewDelegate = delegate
        viewCreatedLiveData.postValue(true)
    }

    /**
     * The control calls run in lifecycleScope coroutines and use safe calls, so before
     * onViewCreated or after onDestroyView they do nothing.
     */
    fun start() {
        lifecycleScope.launch {
            videoViewDelegate?.playerController?.start(true)
        }
    }

    fun stop() {
        lifecycleScope.launch {
            videoViewDelegate?.playerController?.stop()
        }
    }

    fun pause() {
        lifecycleScope.launch {
            videoViewDelegate?.playerController?.pause()
        }
    }

    fun resume() {
        lifecycleScope.launch {
            videoViewDelegate?.playerController?.resume()
        }
    }

    /**
     * Release happens before super and the field is cleared, so later control calls cannot reach a
     * released player.
     */
    override fun onDestroyView() {
        videoViewDelegate?.release()
        videoViewDelegate = null
        super.onDestroyView()
    }

}
