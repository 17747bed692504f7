package com.zebra.video.player.features.eyeprotect

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.vallenix.android.zebraenglish.presenter.eyeprotect.IEyeProtectPresenter
import com.zebra.service.eye.protect.EyeProtectServiceApi
import com.zebra.video.player.FeatureState
import com.zebra.video.player.features.netdiagno.NetDiagnoFeature
import com.zebra.video.player.features.speed.ISpeedFeature
import com.zebra.video.player.videoview.VideoViewDelegate
import com.zebra.video.player.videoview.ZebraVideoPlayController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import unnamed.CommonUtils2
import unnamed.ControlViewListener
import unnamed.EyeProtectDetectListener
import unnamed.EyeProtectHost
import unnamed.EyeProtectVideoListener
import unnamed.EyeProtectViewKey
import unnamed.HideControlFeature
import unnamed.HideControlFeatureKey
import unnamed.NetworkDiagnosisFeatureKey
import unnamed.PlayerStateFeature
import unnamed.PlayerStateFeatureKey
import unnamed.PraiseOkClickListener
import unnamed.ProjectionFeature
import unnamed.ProjectionFeatureKey
import unnamed.SpeedFeatureKey
import unnamed.VideoControlView
import unnamed.VideoControlViewKey

/**
 * Eye-protect feature. It hosts the detection overlay and keeps the detection presenter in step
 * with dragging, playback and projection.
 */
internal class EyeProtectFeature : EyeProtectHost {

    lateinit var videoDelegate: VideoViewDelegate
    lateinit var playController: ZebraVideoPlayController
    var controlFeature: VideoControlView? = null
    var playerStateFeature: PlayerStateFeature? = null
    var speedFeature: ISpeedFeature? = null
    var networkDiagnosisFeature: NetDiagnoFeature? = null
    var screenLockFeature: HideControlFeature? = null
    var projectionFeature: ProjectionFeature? = null
    override var eyeProtectPresenter: IEyeProtectPresenter? = null
    var detectContainer: FrameLayout? = null
    var dismissedByUser: Boolean? = null

    override fun init(videoDelegate: VideoViewDelegate): Flow<FeatureState> {
        this@EyeProtectFeature.videoDelegate = videoDelegate
        playController = videoDelegate.playerController
        // Any of these lookups may give null. Every later use goes through ?. so an absent feature
        // is skipped.
        controlFeature = videoDelegate.featuresManager.getFeature(VideoControlViewKey)
        playerStateFeature = videoDelegate.featuresManager.getFeature(PlayerStateFeatureKey)
        speedFeature = videoDelegate.featuresManager.getFeature(SpeedFeatureKey)
        networkDiagnosisFeature = videoDelegate.featuresManager.getFeature(NetworkDiagnosisFeatureKey)
        screenLockFeature = videoDelegate.featuresManager.getFeature(HideControlFeatureKey)
        projectionFeature = videoDelegate.featuresManager.getFeature(ProjectionFeatureKey)
        // The container starts hidden and must exist before the presenter, which receives it.
        detectContainer = FrameLayout(videoDelegate.viewContext).apply {
            visibility = View.GONE
        }
        eyeProtectPresenter = EyeProtectServiceApi.createEyeProtectPresenter(
            true,
            detectContainer,
            videoDelegate.lifecycleOwner,
            EyeProtectDetectListener(this@EyeProtectFeature)
        )
        detectContainer?.setOnClickListener(PraiseOkClickListener(this@EyeProtectFeature, 3))
        // detectContainer was assigned just above on this same path, so the !! holds here.
        videoDelegate.attachView(
            EyeProtectViewKey,
            detectContainer!!,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        playController.setVideoListener(EyeProtectVideoListener(this@EyeProtectFeature))
        controlFeature?.registerControlViewListener(object : ControlViewListener {
            override fun onDragProgressStart(progress: Long) {
            }

            override fun onDraggingProgress(progress: Long) {
            }

            override fun onDragProgressEnd(progress: Long) {
                // Detection pauses for 2000 ms after a drag ends, then resumes. This is skipped
                // while projecting, because a resume here would undo the pause made when
                // projection starts.
                if (projectionFeature?.isProjecting() != true) {
                    eyeProtectPresenter?.pauseDetect()
                    CommonUtils2.postDelayed(
                        2000L,
                        {
                            eyeProtectPresenter?.resumeDetect()
                        })
                }
            }

            override fun onControlViewClick() {

            }

            override fun onControlViewDoubleClick() {

            }

            override fun onControlViewShow() {

            }

            override fun onControlViewHide() {

            }

            override fun onLockButtonClick() {

            }

            override fun onPlayButtonClick(isPlaying: Boolean) {
                // A play-button press counts as a dismissal by the user.
                dismissedByUser = true
                eyeProtectPresenter?.dismissDetect()
            }
        })
        // These observers are bound to viewLifecycleOwner, so they stop with the view's lifecycle.
        projectionFeature?.tvEnableData()?.observe(videoDelegate.viewLifecycleOwner) { isTvEnable ->
            if (isTvEnable) {
                eyeProtectPresenter?.openRecognized(false)
            }
        }
        // Here the value carries the projecting state. Projection pauses detection, and ending it
        // resumes detection only when the phone is not playing.
        projectionFeature?.projectingData()?.observe(videoDelegate.viewLifecycleOwner) { isTvEnable ->
            if (isTvEnable) {
                eyeProtectPresenter?.pauseDetect()
            } else {
                //手机没有播放，保持检测
                if (!this@EyeProtectFeature.videoDelegate.isPlaying) {
                    eyeProtectPresenter?.resumeDetect()
                }
            }
        }
        return flowOf(FeatureState.Available)
    }

    override fun release() {}

    /**
     * Restores the player overlays after detection is dismissed. The ticker is reset before the
     * control view may be shown, so it starts a full wait. A visible control view is hidden with a
     * reset. A locked screen or a showing projection view leaves it hidden. Otherwise it is shown
     * with a forced reset.
     */
    fun onDetectDismiss() {
        controlFeature?.resetTickerForHideControl()
        playerStateFeature?.refreshPlayState()
        playerStateFeature?.refreshLoadingState()
        playerStateFeature?.refreshErrorState()
        speedFeature?.refreshSpeedView()
        networkDiagnosisFeature?.refreshDiagnoseView()
        networkDiagnosisFeature?.refreshTipView()
        if (controlFeature?.isControllerAppear == true) {
            controlFeature?.hideControllerView(true, "${EyeProtectFeature::class.java.simpleName} onDetectDismiss")
        } else if (screenLockFeature?.isLocked() == true || projectionFeature?.isProjectionViewShowing() == true) {
            // the control view stays hidden here
        } else {
            controlFeature?.showControlView(true, "${EyeProtectFeature::class.java.simpleName} onDetectDismiss")
        }
        // The lock and projection views are refreshed only after the control view has been
        // settled.
        screenLockFeature?.refreshLockView()
        projectionFeature?.refreshProjectionView()
    }
}
