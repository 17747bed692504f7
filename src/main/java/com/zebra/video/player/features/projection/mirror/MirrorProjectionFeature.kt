/*
 * Puts a mirror-projection panel over the video player and keeps local playback in step with the
 * projection. init finds the player controller and the optional control and network-diagnosis
 * features, then creates the mirror view, sets it up and attaches it. It then observes the
 * projection manager's play state: playback resumes when projection plays and pauses when it
 * stops. init must run before the click listener or any other call that reads the lateinit fields.
 */
package com.zebra.video.player.features.projection.mirror

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import com.vallenix.android.projection.ProjectionPlayState
import com.vallenix.android.projection.mirror.AbsMirrorProjectionView
import com.vallenix.android.zebra.downloadcomponent.misc.runOnUiThread
import com.zebra.android.ui.ToastType
import com.zebra.android.ui.ZToast
import com.zebra.service.projection.ProjectionServiceApi
import com.zebra.video.player.FeatureState
import com.zebra.video.player.features.netdiagno.NetDiagnoFeature
import com.zebra.video.player.videoview.VideoViewDelegate
import com.zebra.video.player.videoview.ZebraVideoPlayController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import unnamed.AttachPositions
import unnamed.ControlFeatureKey
import unnamed.HideControlFeature
import unnamed.MirrorControlViewListener
import unnamed.NetDiagnoFeatureKey
import unnamed.ProjectionLogData
import unnamed.ProjectionStrings
import unnamed.VideoControlView

class MirrorProjectionFeature(
    val supportsMirror: Boolean,
    extra: ProjectionLogData?
) : HideControlFeature {

    lateinit var videoViewDelegate: VideoViewDelegate
    lateinit var playController: ZebraVideoPlayController
    var controlFeature: VideoControlView? = null
    var netDiagnosisFeature: NetDiagnoFeature? = null

    var mirrorView: AbsMirrorProjectionView? = null

    /**
     * Pauses local playback only when it is not already paused and the flag passed in is false. It
     * then always posts a click event; postValue lets this run from any thread.
     */
    var projectionViewClickListener: (Boolean) -> Unit = { isPlaying ->
        if (playController.pausedState.value != true && !isPlaying) {
            playController.pause()
        }
        projectionClickEvent.postValue(Unit)
    }

    val projectionClickEvent = MutableLiveData<Unit>()
    /**
     * Starts false, becomes true on PLAYING and false on PLAYING_STOP. It is set through value,
     * which the main-thread observer below allows.
     */
    val projecting = MutableLiveData<Boolean>(false)

    override fun init(videoDelegate: VideoViewDelegate): Flow<FeatureState> {
        videoViewDelegate = videoDelegate
        playController = videoDelegate.playerController
        // Either feature may be missing; every later use goes through a safe call, so projection
        // still works without them.
        controlFeature = videoDelegate.featuresManager.findFeature<VideoControlView>(ControlFeatureKey.DEFAULT)
        netDiagnosisFeature = videoDelegate.featuresManager.findFeature<NetDiagnoFeature>(NetDiagnoFeatureKey)
        val projectionManager = ProjectionServiceApi.projectionManager
        val view = ProjectionServiceApi.createMirrorProjectionView(
            videoViewDelegate.viewContext
        )
        mirrorView = view
        // Both values are read here but not handed to the view
        videoViewDelegate.viewLifecycleOwner
        controlFeature?.projectionImage
        // The view is set up before it is attached to the player.
        view.setup()
        // Wrap width, full height and Gravity.END hold the panel against the end edge of the
        // player.
        videoViewDelegate.attachView(AttachPositions.OVERLAY, view, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            Gravity.END)
        )
        // The observer is bound to the view's lifecycle owner, so it stops when that lifecycle
        // ends.
        projectionManager.playState.observe(videoViewDelegate.viewLifecycleOwner) {
            when (it) {
                // A paused projection only resets diagnosis and leaves projecting and local
                // playback unchanged.
                ProjectionPlayState.PLAYING_PAUSE -> {
                    netDiagnosisFeature?.resetDiagnosis()
                }
                ProjectionPlayState.PLAYING -> {
                    netDiagnosisFeature?.resetDiagnosis()
                    projecting.value = true
                    mirrorView?.hide()
                    // For example, if local playback was paused when the projection starts
                    // playing, it resumes here.
                    if (playController.pausedState.value == true) {
                        playController.resume()
                    }
                }
                // A stop shows an exit tip and pauses local playback if it is still running.
                ProjectionPlayState.PLAYING_STOP -> {
                    projecting.value = false
                    mirrorView?.hide()
                    ZToast.showWithType(
                        videoViewDelegate.viewContext.resources.getString(ProjectionStrings.projection_tv_playing_exit),
                        ToastType.TIP
                    )
                    if (playController.pausedState.value != true) {
                        playController.pause()
                    }
                }
                else -> {

                }
            }
        }
        controlFeature?.registerControlViewListener(MirrorControlViewListener(this))
        netDiagnosisFeature?.addListener(object : NetDiagnoFeature.NetDiagnosisListener {
            override fun onNetworkChange() {
            }

            override fun onLostNetwork() {
                // The view is updated on the UI thread whatever thread raised the event.
                runOnUiThread {
                    mirrorView?.onNetworkUnavailable()
                }
            }
        })
        // Available is returned whatever supportsMirror says.
        return flowOf(FeatureState.Available)
    }
    override fun release() {
    }

    override fun checkProjectionManager(): Boolean {
        // The manager is looked up, but availability is always reported as false
        ProjectionServiceApi.projectionManager
        return false
    }
    override fun isMirrorSupported(): Boolean = supportsMirror
    /**
     * This reads the view's own state, not projecting, and it is false before init creates a view.
     */
    override fun isProjectionPlaying(): Boolean = mirrorView?.isProjecting() == true

    /**
     * Only the view is hidden; projecting is left as it is.
     */
    override fun stopMirror() {
        mirrorView?.hide()
    }
    override fun clickEvents(): MutableLiveData<Unit> {
        return projectionClickEvent
    }
}
