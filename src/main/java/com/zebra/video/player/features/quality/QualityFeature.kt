/*
 * Chooses, switches and announces the playback quality tier of one video player. init restores a
 * saved quality (falling back from UHD when it is not allowed), attaches a snapshot layer, a side
 * selection panel and two tip views, and registers observers. A selection either reconnects the
 * projection session or stops the local player, masks it with a captured frame and prepares the
 * new stream; the next player state change then seeks back to the old position and commits the
 * pending quality. quality, pendingQuality, switching and savedPosition are shared by these steps,
 * and init must run before any other member because videoDelegate is lateinit.
 */
package com.zebra.video.player.features.quality

import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import com.vallenix.android.projection.ProjectionPlayState
import com.vallenix.android.zenglish.mediaplayer.view.BaseSnapshotView
import com.zebra.curry.resources.LangUtils
import com.zebra.service.mediaplayer.core.state.State
import com.zebra.video.player.FeatureState
import com.zebra.video.player.VideoLogger
import com.zebra.video.player.features.netdiagno.NetDiagnoFeature
import com.zebra.video.player.features.speed.ISpeedFeature
import com.zebra.video.player.videoview.VideoViewDelegate
import com.zebra.video.player.videoview.ZebraVideoPlayController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import unnamed.ControlFeatureKey
import unnamed.EyeProtectFeatureKey
import unnamed.EyeProtectGuard
import unnamed.EyeProtectHost
import unnamed.Executable
import unnamed.HintLayer
import unnamed.QualityFeature as IFeature
import androidx.lifecycle.Observer as IPlayerFeatureObserver
import unnamed.IPlayerListener
import unnamed.IVideoControlViewLifecycleListener
import unnamed.NetDiagnoFeatureKey
import unnamed.ProjectionFeature
import unnamed.ProjectionFeatureKey
import unnamed.R
import unnamed.SnapshotLayer
import unnamed.SpeedFeatureKey
import unnamed.SwitchLayer
import unnamed.TipLayer
import unnamed.VideoControlView
import unnamed.DimensionUtils

/**
 * switchWidth is used both as the panel's own width and as its layout width; the default is 190 dp
 * converted to pixels.
 */
class QualityFeature @JvmOverloads constructor(private val switchWidth: Int = DimensionUtils.dpToPx(190)) : IFeature {
    private lateinit var videoDelegate: VideoViewDelegate
    private lateinit var playController: ZebraVideoPlayController
    private var controlFeature: VideoControlView? = null
    private var speedFeature: ISpeedFeature? = null
    private var projectionFeature: ProjectionFeature? = null
    private var eyeProtectFeature: EyeProtectHost? = null
    private var netDiagnosisFeature: NetDiagnoFeature? = null

    private var snapshotView: BaseSnapshotView? = null
    private var switchView: QualitySwitchView? = null
    private var tipView: QualityTipView? = null
    private var hintView: QualityTipView? = null

    /**
     * True from the prepare call in selectQuality until onPlayerStateChanged commits; while true,
     * currentUrl resolves pendingQuality, state changes reach onPlayerStateChanged and both tip
     * jobs skip showing their tips.
     */
    private var switching = false
    /**
     * True only for the duration of a panel callback's synchronous selectQuality call, so
     * isSelecting reads true for code reached from inside that call.
     */
    private var selecting = false
    /**
     * Playback position taken just before a switch, restored on the new stream, then reset to 0.
     */
    private var savedPosition = 0L
    /**
     * True during the 2000 ms when the "switched" tip is on screen, so dismissPoorNetworkTip keeps
     * tipView visible rather than hiding that tip.
     */
    private var isChangingQuality = false
    private var poorNetworkShown = false
    private var tipJob: Job? = null
    private var hintJob: Job? = null
    private var skipSeek = false
    private val listeners = ArrayList<Executable>()

    /**
     * quality is the committed tier; pendingQuality differs from it only while a local switch is
     * in progress.
     */
    private var quality: Quality = Quality.QUALITY_HD
    private val qualityLiveData = MutableLiveData(quality)
    /**
     * Same LiveData object as qualityLiveData, exposed through getQualityLiveData.
     */
    private val qualityData: MutableLiveData<Quality> = qualityLiveData
    private var pendingQuality: Quality = quality

    /**
     * During a switch from HD to SD this already returns the SD URL, because pendingQuality is set
     * before prepare; it returns an empty string when there is no play data or no URL for the
     * tier.
     */
    override val currentUrl: String
        get() {
            val targetQuality = if (switching) pendingQuality else quality
            return videoDelegate.videoPlayData?.qualityUrls?.getUrlByQuality(targetQuality)?.second ?: ""
        }

    override val isSwitching: Boolean
        get() = switching

    /**
     * Looks up the sibling features once; any of them may be absent, so every later use goes
     * through a safe call. The returned flow emits Available once.
     */
    override fun init(videoDelegate: VideoViewDelegate): Flow<FeatureState> {
        this.videoDelegate = videoDelegate
        playController = videoDelegate.playerController
        controlFeature =
            videoDelegate.featuresManager.findFeature(ControlFeatureKey.DEFAULT)
        speedFeature =
            videoDelegate.featuresManager.findFeature(SpeedFeatureKey)
        projectionFeature = videoDelegate.featuresManager.findFeature(
            ProjectionFeatureKey
        )
        eyeProtectFeature = videoDelegate.featuresManager.findFeature(
            EyeProtectFeatureKey
        )
        netDiagnosisFeature = videoDelegate.featuresManager.findFeature(
            NetDiagnoFeatureKey
        )

        // 从持久化存储读取清晰度
        val savedQualityCode = videoDelegate.videoPlayData?.mediaPlayStore?.savedQuality ?: -1
        // Without a store the code is -1; which Quality fromValue maps it to is decided by
        // Quality.
        var initialQuality = Quality.fromValue(savedQualityCode)
        // UHD 兜底：URL 不存在或 canUse4K=false 时仅本次使用 UD，不修改 DB 中保存的选择。
        val uhdUrlExists = !(videoDelegate.videoPlayData?.qualityUrls?.uhdVideoUrl).isNullOrEmpty()
        // The canUse4K lambda is evaluated here once; a missing lambda counts as false.
        val canUse4K = videoDelegate.videoPlayData?.canUse4K?.invoke() == true
        // Example: saved UHD with a non-empty UHD URL but canUse4K false leads to UD for this
        // session.
        if (initialQuality == Quality.QUALITY_UHD && (!uhdUrlExists || !canUse4K)) {
            VideoLogger.log(
                "QualityFeature",
                "initData fallback UHD->UD, uhdAvailable=$uhdUrlExists, canUse4K=$canUse4K, cached=$savedQualityCode (DB 保留)",
            )
            initialQuality = Quality.QUALITY_UD
        }
        // Takes the Quality half of the pair that getUrlByQuality returns; with no qualityUrls at
        // all, quality becomes HD.
        quality = videoDelegate.videoPlayData?.qualityUrls?.getUrlByQuality(initialQuality)?.first
            ?: Quality.QUALITY_HD
        // LiveData and pendingQuality are aligned with quality so that no switch appears pending
        // at start.
        qualityLiveData.value = quality
        pendingQuality = quality

        // Kept hidden until a local switch shows a captured frame over the video while the new
        // stream loads.
        snapshotView = BaseSnapshotView(videoDelegate.viewContext).apply { visibility = View.GONE }
        videoDelegate.attachView(
            SnapshotLayer,
            snapshotView!!,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )

        switchView =
            QualitySwitchView(videoDelegate.viewContext).apply {
                // The supported list and the 4K check are passed as lambdas, so the panel
                // evaluates them each time it needs them rather than once here.
                show(
                    switchWidth,
                    { getSupportedQualities() },
                    { videoDelegate.videoPlayData?.canUse4K?.invoke() == true },
                ) { selectedQuality ->
                    selecting = true
                    eyeProtectFeature?.eyeProtectPresenter?.dismissDetect()
                    selectQuality(selectedQuality)
                    selecting = false
                }
            }
        val paramsLayer = FrameLayout.LayoutParams(switchWidth, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END)
        videoDelegate.attachView(SwitchLayer, switchView!!, paramsLayer)

        tipView = QualityTipView(videoDelegate.viewContext).apply {
            // Tapping the poor-network tip reports the poor-network reason and drops to SD, but
            // only when EyeProtectGuard lets the action through.
            applySwitchLowQualityAction { v ->
                EyeProtectGuard.guard(v, eyeProtectFeature?.eyeProtectPresenter) { _, _ ->
                    videoDelegate.statistics?.let {
                        val reason =
                            LangUtils.getString(R.string.lesson_poor_network)
                        it.reportError(reason)
                    }
                    selectQuality(Quality.QUALITY_SD)
                    hide()
                }
            }
        }
        val paramsLayer2 = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.START)
        videoDelegate.attachView(TipLayer, tipView!!, paramsLayer2)

        hintView = QualityTipView(videoDelegate.viewContext).apply {
            // Tapping the good-network hint reports the good-network reason and raises the quality
            // to UD through the same guard.
            applySwitchLowQualityAction { v ->
                EyeProtectGuard.guard(v, eyeProtectFeature?.eyeProtectPresenter) { _, _ ->
                    videoDelegate.statistics?.let {
                        val reason =
                            LangUtils.getString(R.string.lesson_good_network)
                        it.reportError(reason)
                    }
                    selectQuality(Quality.QUALITY_UD)
                    hide()
                }
            }
        }
        val paramsLayer3 = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.START)
        videoDelegate.attachView(HintLayer, hintView!!, paramsLayer3)

        // The panel never outlives the control bar: hiding the controls hides it too.
        controlFeature?.registerControlViewListener(object : IVideoControlViewLifecycleListener {
            override fun onVisibilityChange(visible: kotlin.Boolean) {
                if (!visible) {
                    hideSwitchView()
                }
            }
        })

        // Once projection starts, the local frame, the panel and both tips are cleared because the
        // local player is no longer what the user sees.
        projectionFeature?.getPlayingState()?.observe(
            videoDelegate.viewLifecycleOwner
        ) { isProjecting ->
            if (isProjecting) {
                snapshotView?.setImageDrawable(null)
                snapshotView?.visibility = View.GONE
                hideSwitchView()
                dismissPoorNetworkTip()
                dismissHighQualityHint()
            }
        }

        // Player states matter here only while a switch is in progress; all other states are
        // ignored.
        playController.observeState(object : IPlayerFeatureObserver<State> {

            override fun onChanged(state: State) {
                if (switching) {
                    onPlayerStateChanged(state)
                }
            }
        })

        playController.setPlayerListener(object : IPlayerListener {
            override fun onNetVideoInfo(info: kotlin.Int?) {
                // Only info code 34 starts the timer; the tip appears after 4000 ms only if the
                // player is still playing, no switch is running and the video is not offline.
                // dismissPoorNetworkTip cancels the job.
                if (info == 34) {
                    poorNetworkShown = false
                    tipJob = videoDelegate.playerScope.launch(Dispatchers.Main.immediate) {
                        // 4 秒后仍在该状态则提示弱网
                        delay(4000)
                        dismissHighQualityHint()
                        val playOffline = videoDelegate.videoPlayData?.playOfflineVideo == true
                        if (playController.isPlaying()
                            && !switching
                            && !playOffline
                        ) {
                            poorNetworkShown = true
                            speedFeature?.hide()
                            speedFeature?.reset()
                            netDiagnosisFeature?.resetDiagnosis()

                            tipView?.showPoorNetworkTip()
                            videoDelegate.videoMonitor?.onQualityTipShow()
                            videoDelegate.statistics?.let {
                                val reason = LangUtils.getString(R.string.lesson_poor_network)
                                it.reportVideoId(reason)
                            }
                        }
                    }
                }
            }
        })

        // Hint flow: two buffer checks of at least 3000 ms each, so the hint can appear about 6 s
        // in at the earliest and never if either check fails; it is shown only below UD, and it is
        // dismissed 3000 ms later in any case.
        if (videoDelegate.videoPlayData?.enableHighQualityHint == true) {
            val supportedQualities = getSupportedQualities()
            if (supportedQualities.contains(Quality.QUALITY_UD)) {
                hintJob?.cancel()
                hintJob = videoDelegate.playerScope.launch {
                    repeat(2) {
                        if (!checkBufferState()) return@launch
                    }
                    if (videoDelegate.videoPlayData?.playOfflineVideo != true && !switching) {
                        if (quality !in listOf(
                                Quality.QUALITY_UD, Quality.QUALITY_UHD
                            )
                        ) {
                            speedFeature?.hide()
                            speedFeature?.reset()
                            netDiagnosisFeature?.resetDiagnosis()

                            hintView?.showGoodNetworkTip()
                            videoDelegate.videoMonitor?.onQualityTipShow()
                            videoDelegate.statistics?.let {
                                it.reportVideoId(LangUtils.getString(R.string.lesson_good_network))
                            }
                        }
                    }
                    delay(3000)
                    dismissHighQualityHint()
                }
            }
        }

        return flowOf(FeatureState.Available)
    }

    /**
     * Views stay attached; only the snapshot bitmap and the listener list are cleared.
     */
    override fun release() {
        snapshotView?.setImageDrawable(null)
        listeners.clear()
    }

    /**
     * The flow is cold: each collection recolors the panel and emits the current quality's title
     * once.
     */
    override fun getTitleFlow(): Flow<kotlin.String> {
        videoDelegate.statistics
        return flow {
            switchView?.updateQualityColors(quality)
            emit(quality.title)
        }
    }

    override fun hideSwitchView() {
        switchView?.hide()
    }

    override val isTipVisible: kotlin.Boolean
        get() = tipView?.visibility == View.VISIBLE

    override val isSelecting: kotlin.Boolean
        get() = selecting

    /**
     * Visibility of the panel's inner container, not of the panel view itself, decides this.
     */
    override fun isPanelShowing() = switchView?.binding?.qualityContainer?.visibility == View.VISIBLE

    override fun dismissPoorNetworkTip() {
        tipJob?.cancel()
        poorNetworkShown = false
        // While the "switched" tip is up, the same view is left visible.
        if (!isChangingQuality) {
            tipView?.hide()
        }
    }

    override fun dismissHighQualityHint() {
        hintJob?.cancel()
        hintView?.hide()
    }

    override fun getQualityLiveData(): MutableLiveData<Quality> = qualityData

    /**
     * Order is UHD, UD, HD, SD; tiers with a null or empty URL are skipped, and missing
     * qualityUrls gives an empty list.
     */
    override fun getSupportedQualities(): MutableList<Quality> {
        val supportedQualities: MutableList<Quality> = ArrayList()
        val qualityUrls = videoDelegate.videoPlayData?.qualityUrls
        if (qualityUrls != null) {
            if (!qualityUrls.uhdVideoUrl.isNullOrEmpty()) supportedQualities.add(Quality.QUALITY_UHD)
            if (!qualityUrls.udVideoUrl.isNullOrEmpty()) supportedQualities.add(Quality.QUALITY_UD)
            if (!qualityUrls.hdVideoUrl.isNullOrEmpty()) supportedQualities.add(Quality.QUALITY_HD)
            if (!qualityUrls.sdVideoUrl.isNullOrEmpty()) supportedQualities.add(Quality.QUALITY_SD)
        }
        return supportedQualities
    }

    private fun selectQuality(selected: Quality) {
        // UHD 兜底：canUse4K=false 时不切流，交给 onUhd4KNotVipClick 处理。
        if (selected == Quality.QUALITY_UHD) {
            val canUse4K = videoDelegate.videoPlayData?.canUse4K?.invoke() == true
            // Missing play data blocks UHD as well, since canUse4K is then false.
            if (videoDelegate.videoPlayData == null || !canUse4K) {
                VideoLogger.log("QualityFeature", "onQualitySelected UHD blocked: canUse4K=$canUse4K → fire onUhd4KNotVipClick")
                hideSwitchView()
                videoDelegate.videoPlayData?.onUhd4KNotVipClick?.invoke()
                return
            }
        }
        // Projection path: nothing restarts locally, so quality is committed at once and the
        // session reconnects; this path does not save the choice to the store.
        if (projectionFeature?.isPlaying()==true) {
            hideSwitchView()
            if (quality == selected) return
            savedPosition = playController.currentPosition
            quality = selected
            pendingQuality = selected
            qualityLiveData.setValue(quality)
            videoDelegate.playerScope.launch(Dispatchers.Main.immediate) {
                projectionFeature?.onPlayStateChanged(ProjectionPlayState.CONNECTING)
                projectionFeature?.connect()
            }
        } else {
            hideSwitchView()
            // Checking pendingQuality too means choosing SD again while a switch to SD is running
            // does nothing.
            if (quality == selected || pendingQuality == selected) {
                if (playController.pausedState.value==true) {
                    netDiagnosisFeature?.hideNetTip()
                }
                return
            }
            // A null capture leaves the snapshot view as it was.
            videoDelegate.captureBitmap(Bitmap.Config.RGB_565)?.let { bitmap ->
                snapshotView?.apply {
                    setImageBitmap(bitmap)
                    visibility = View.VISIBLE
                }
            }
            eyeProtectFeature?.eyeProtectPresenter?.openRecognized(false)
            // The position is read before stop, so it belongs to the old stream.
            savedPosition = playController.currentPosition
            playController.stop()
            speedFeature?.reset()
            netDiagnosisFeature?.resetDiagnosis()
            tipView?.showSwitchQualityTip(selected, true)
            // pendingQuality and switching are set before prepare, so currentUrl already yields
            // the new tier's URL and any state change that follows is routed to
            // onPlayerStateChanged.
            pendingQuality = selected
            switching = true
            playController.prepare()
            // Only a local switch persists the selected code.
            videoDelegate.videoPlayData?.mediaPlayStore?.saveQuality(selected.value)
        }
        videoDelegate.videoMonitor?.onQualityChange()
        videoDelegate.statistics?.let {
            val toCode = selected.value
        }
    }

    /**
     * Two passes: with saved position 12000 ms and the new stream reporting 0, the first callback
     * seeks to 12000 and returns; a later callback reporting 12000 commits pendingQuality and ends
     * the switch.
     */
    private fun onPlayerStateChanged(state: State) {
        if (switching) {
            val currentPos = playController.currentPosition
            if (currentPos != savedPosition && !skipSeek) {
                playController.seekTo(savedPosition)
                return
            }
            skipSeek = false
            // Registered executables run before the new quality is committed.
            for (executable in listeners) {
                executable.execute()
            }
            quality = pendingQuality
            qualityLiveData.value = quality
            playController.seekTo(savedPosition)
            speedFeature?.hide()
            speedFeature?.reset()
            hintView?.hide()
            tipView?.showSwitchQualityTip(quality, false)
            isChangingQuality = true
            // After 2000 ms the "switched" tip is hidden and diagnosis is reset.
            videoDelegate.playerScope.launch {
                delay(2000)
                tipView?.hide()
                isChangingQuality = false
                netDiagnosisFeature?.resetDiagnosis()
            }
            // A player that was paused stays paused after the switch; another plays on from the
            // saved position (the new stream is only prepared, so it is started, not resumed).
            if (state != State.PAUSE) {
                playController.startOrResume(true)
            }
            savedPosition = 0L
            switching = false
        }
    }

    /**
     * Returns false while net diagnosis is running; otherwise returns true only when the player is
     * playing.
     */
    private suspend fun checkBufferState(): kotlin.Boolean {
        // The 3000 ms wait comes first, so each call takes at least that long before either check
        // is made.
        delay(3000)
        netDiagnosisFeature?.let { if (it.isFailShowing()) return false }
        return playController.isPlaying()
    }
}
