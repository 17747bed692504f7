/*
 * Runs eye-protect detection inside the player. init looks up sibling features, attaches a hidden
 * full-size container, creates the presenter for it through EyeProtectServiceApi and wires player
 * events into that presenter. The first rendered frame starts detection, a drag end pauses it for
 * two seconds, a play-button click dismisses it, and the projection feature's LiveData pauses or
 * resumes it. When detection is dismissed, onDetectDismiss redraws the sibling features and
 * decides whether the controller shows. init must run first, since videoDelegate and
 * playController are lateinit.
 */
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
import unnamed.AppContextUtils
import unnamed.ControlViewListener
import unnamed.EyeProtectDetectListener
import unnamed.EyeProtectHost
import com.zebra.service.mediaplayer.compatibility.CommonOnVideoListener
import unnamed.EyeProtectViewKey
import unnamed.NetworkDiagnosisFeatureKey
import unnamed.PlayerStateFeature
import unnamed.PlayerStateFeatureKey
import unnamed.PraiseOkClickListener
import unnamed.ProjectionFeature
import unnamed.ProjectionFeatureKey
import unnamed.SpeedFeatureKey
import unnamed.VideoControlView
import unnamed.VideoControlViewKey

internal class EyeProtectFeature : EyeProtectHost {

    lateinit var videoDelegate: VideoViewDelegate
    lateinit var playController: ZebraVideoPlayController
    var controlFeature: VideoControlView? = null
    var playerStateFeature: PlayerStateFeature? = null
    var speedFeature: ISpeedFeature? = null
    var networkDiagnosisFeature: NetDiagnoFeature? = null
    var screenLockFeature: VideoControlView? = null
    var projectionFeature: ProjectionFeature? = null
    private var presenter: IEyeProtectPresenter? = null
    var detectContainer: FrameLayout? = null
    /**
     * Null until a play-button click sets it to true; nothing in this class resets it.
     */
    var dismissedByUser: Boolean? = null

    override fun init(videoDelegate: VideoViewDelegate): Flow<FeatureState> {
        this@EyeProtectFeature.videoDelegate = videoDelegate
        playController = videoDelegate.playerController
        controlFeature = videoDelegate.featuresManager.findFeature(VideoControlViewKey)
        playerStateFeature = videoDelegate.featuresManager.findFeature(PlayerStateFeatureKey)
        speedFeature = videoDelegate.featuresManager.findFeature(SpeedFeatureKey)
        networkDiagnosisFeature = videoDelegate.featuresManager.findFeature(NetworkDiagnosisFeatureKey)
        // Uses the same key as controlFeature, so the lock checks below read that feature.
        screenLockFeature = videoDelegate.featuresManager.findFeature(VideoControlViewKey)
        projectionFeature = videoDelegate.featuresManager.findFeature(ProjectionFeatureKey)
        // Starts GONE; the presenter receives this container, and the click listener and
        // attachment below use it too.
        detectContainer = FrameLayout(videoDelegate.viewContext).apply {
            visibility = View.GONE
        }
        presenter = EyeProtectServiceApi.createEyeProtectPresenter(
            true,
            detectContainer,
            videoDelegate.lifecycleOwner,
            EyeProtectDetectListener(this@EyeProtectFeature)
        )
        detectContainer?.setOnClickListener(PraiseOkClickListener(this@EyeProtectFeature, 3))
        // The !! cannot fail here, since the container was assigned just above.
        videoDelegate.attachView(
            EyeProtectViewKey,
            detectContainer!!,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        playController.setVideoListener(object : CommonOnVideoListener {
            override fun onVideoSizeChanged(width: Float, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Int) {}

            // Detection starts with the first frame.
            override fun onRenderedFirstFrame() {
                eyeProtectPresenter?.startDetect()
            }
        })
        controlFeature?.registerControlViewListener(object : ControlViewListener {
            override fun onDragProgressStart(progress: Long) {
            }

            override fun onDraggingProgress(progress: Long) {
            }

            override fun onDragProgressEnd(progress: Long) {
                // A missing projection feature counts as not playing. For example, if a drag ends
                // at time t, detection pauses and is resumed on the main thread at about t + 2 s.
                if (projectionFeature?.isPlaying() != true) {
                    eyeProtectPresenter?.pauseDetect()
                    AppContextUtils.postOnMainDelayed(
                        {
                            eyeProtectPresenter?.resumeDetect()
                        }, 2000L)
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
                dismissedByUser = true
                // Records that the user caused the dismissal before the presenter is told to
                // dismiss.
                eyeProtectPresenter?.dismissDetect()
            }
        })
        // Both observers are tied to viewLifecycleOwner, so LiveData drops them when the view is
        // destroyed; a true availability turns recognition off through openRecognized(false).
        projectionFeature?.getAvailableState()?.observe(videoDelegate.viewLifecycleOwner) { isTvEnable ->
            if (isTvEnable) {
                eyeProtectPresenter?.openRecognized(false)
            }
        }
        projectionFeature?.getPlayingState()?.observe(videoDelegate.viewLifecycleOwner) { isTvEnable ->
            if (isTvEnable) {
                eyeProtectPresenter?.pauseDetect()
            } else {
                //手机没有播放，保持检测
                if (!this@EyeProtectFeature.videoDelegate.isPlaying()) {
                    // While TV playback is off and the phone player is playing, detection is left
                    // as it was.
                    eyeProtectPresenter?.resumeDetect()
                }
            }
        }
        return flowOf(FeatureState.Available)
    }

    /**
     * Returns the presenter created in init, or null before init.
     */
    override fun getEyeProtectPresenter() = presenter

    override fun release() {}

    /** Shows the control view when it is hidden, and hides it when it shows. */
    fun toggleController() {
        // The reason string is the class's simple name followed by the method name.
        val from = "${EyeProtectFeature::class.java.simpleName} toggleController"
        if (controlFeature?.isControllerAppear == true) controlFeature?.hideControllerView(true, from)
        else controlFeature?.showControlView(true, from)
    }

    fun onDetectDismiss() {
        // Refreshes each sibling's view in turn; any feature not found at init is skipped through
        // its null reference.
        controlFeature?.resetTickerForHideControl()
        playerStateFeature?.refreshPlayState()
        playerStateFeature?.refreshLoadingState()
        playerStateFeature?.refreshErrorState()
        speedFeature?.refreshSpeedView()
        networkDiagnosisFeature?.refreshDiagnoseView()
        networkDiagnosisFeature?.refreshNetTip()
        // The controller is flipped unless it is hidden while the screen is locked or the
        // projection view is showing; in that case it stays hidden.
        if (controlFeature?.isControllerAppear == true) {
            controlFeature?.hideControllerView(true, "${EyeProtectFeature::class.java.simpleName} onDetectDismiss")
        } else if (screenLockFeature?.isLock == true || projectionFeature?.isProjectionViewShowing() == true) {
            // the control view stays hidden here
        } else {
            controlFeature?.showControlView(true, "${EyeProtectFeature::class.java.simpleName} onDetectDismiss")
        }
        // The lock icon and projection view are redrawn last, after the visibility decision.
        screenLockFeature?.refreshLockView()
        projectionFeature?.refreshProjectionView()
    }
}
