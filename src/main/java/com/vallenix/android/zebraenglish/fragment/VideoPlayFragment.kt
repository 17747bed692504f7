/*
 * Drives a full-screen video player that subclasses complete by saying whether the screen can be
 * locked and whether eye protection is on, and by supplying a monitor and a watermark.
 * onActivityCreated checks the "url" argument, sizes the overlay, wires the listeners and calls
 * startPlayback, which goes through playVideoWithQuality to playUrl. playUrl builds the player
 * once; later calls only swap the data source. A quality switch shares mQuality, cropQuality,
 * mQualityChanging and mPosition with onPlayerStateChanged, which seeks back to the saved position
 * and then commits the new quality. Two timers run beside playback: a 100 ms tick that slides the
 * controls away after inactivity, and a task posted once after 10 s.
 */
package com.vallenix.android.zebraenglish.fragment

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.TypedValue
import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.vallenix.android.projection.tv.AbsTVProjectionViewModel
import com.vallenix.android.zebraenglish.R
import com.vallenix.android.zebraenglish.config.VideoPlayerConfig
import com.vallenix.android.zebraenglish.config.YLPlayerOptions
import com.vallenix.android.zebraenglish.episode.data.VideoWatermarkVO
import com.vallenix.android.zebraenglish.episode.ui.VideoProgress
import com.vallenix.android.zebraenglish.errorreport.AnswerProcessErrorLevel
import com.vallenix.android.zebraenglish.frog.FrogEventLogger
import com.vallenix.android.zebraenglish.log.SlsClog
import com.vallenix.android.zebraenglish.presenter.eyeprotect.EyeProtectVideoStateCallback
import com.vallenix.android.zebraenglish.presenter.eyeprotect.IEyeProtectPresenter
import com.vallenix.android.zebraenglish.ui.NetChangeLogic
import com.vallenix.android.zebraenglish.ui.VideoFailView
import com.vallenix.android.zebraenglish.ui.VideoSubtitleView
import com.vallenix.android.zebraenglish.ui.progress.ProgressView
import com.vallenix.android.zebraenglish.util.showDialogToast
import com.vallenix.android.zebraenglish.util.ui.gone
import com.vallenix.android.zebraenglish.util.ui.invisible
import com.vallenix.android.zebraenglish.util.ui.fragmentViewById
import com.vallenix.android.zebraenglish.util.ui.visible
import com.vallenix.android.zebraenglish.videocache.PreloadManager
import com.vallenix.android.zebraenglish.zebramonitorapi.video.VideoMonitor
import com.vallenix.android.zenglish.mediaplayer.commonvideoview.CommonVideoView
import com.vallenix.android.zenglish.mediaplayer.view.BaseSnapshotView
import com.vallenix.android.zenglish.mediaplayer.view.BaseTextureView
import com.zebra.android.common.base.BaseFragment
import com.zebra.video.player.features.watermark.ZebraWaterMarkView
import com.zebra.android.common.base.YtkActivity
import com.zebra.android.common.util.DeviceUtils
import com.zebra.android.net.monitor.NetworkStateManager
import com.zebra.biz.devtools.DevToolsServiceApi
import com.zebra.curry.resources.LangUtils
import com.zebra.lib.log.tags.CommonBizTag
import com.zebra.service.account.AccountServiceApi
import com.zebra.service.error.report.ErrorReportServiceApi
import com.zebra.service.eye.protect.EyeProtectServiceApi
import com.zebra.service.mediaplayer.MediaPlayerServiceApi
import com.zebra.service.mediaplayer.core.state.State
import com.zebra.service.projection.ProjectionServiceApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AutoHideTask
import unnamed.BizLog
import unnamed.CommonUtils
import unnamed.ContainerClickAction
import unnamed.DelayedAction
import unnamed.DimensionUtils
import unnamed.EyeProtectVideoListener
import unnamed.EyeProtectStateCallback
import unnamed.FragmentCoroutineScope
import unnamed.HdClickListener
import unnamed.ScreenMetrics
import unnamed.LogFactory
import unnamed.MediaLog
import unnamed.MultiActionClickListener
import unnamed.NetTipNetworkListener
import unnamed.PlayerController
import unnamed.PlayerFactory
import unnamed.PlayerStateListener
import unnamed.PlayerTouchListener
import unnamed.QualityClickListener
import unnamed.StringCheck
import unnamed.SwitchClickListener
import unnamed.TextClickListener
import unnamed.TextConcat
import unnamed.TvProjectionViewModelFactory
import unnamed.UrlCheck
import unnamed.VideoGestureListener
import unnamed.VideoPlayErrorListener
import unnamed.VideoProgressCallback
import unnamed.ViewClickExt
import unnamed.ViewClickListener
import unnamed.ViewMarginUtils
import unnamed.ViewPostAction
import unnamed.ViewSizeUpdater
import unnamed.WatermarkLayoutListener
import unnamed.WatermarkVideoListener

abstract class VideoPlayFragment : BaseFragment(), YtkActivity.OnBackPressedListener,
        EyeProtectVideoStateCallback, FragmentCoroutineScope {
    /**
     * Built on first access by the media player service. playUrl hands it to the video view as its
     * loading view, and resetView hides it.
     */
    val loadingProgressView: View? by lazy {
        MediaPlayerServiceApi.createQualitySwitchLoadingView(requireContext())
    }
    val mediaPlayView: CommonVideoView? by fragmentViewById(R.id.media_play_view)
    private val eyeProtectContainer: FrameLayout? by fragmentViewById(R.id.eye_protect_container)
    val subtitleView: VideoSubtitleView? by fragmentViewById(R.id.subtitle_view)
    private val projectionView: ImageView? by fragmentViewById(R.id.projection)
    private val controlContainer: FrameLayout? by fragmentViewById(R.id.control_container)
    private val backImage: ImageView? by fragmentViewById(R.id.back_image)
    private val titleText: TextView? by fragmentViewById(R.id.title_text)
    val bottomContainer: View? by fragmentViewById(R.id.bottom_container)
    val topContainer: View? by fragmentViewById(R.id.top_container)
    val playButton: ImageView? by fragmentViewById(R.id.play_button)
    val currentTime: TextView? by fragmentViewById(R.id.current_time)
    val progressView: VideoProgress? by fragmentViewById(R.id.progress_view)
    val totalTime: TextView? by fragmentViewById(R.id.total_time)
    val imageSubtitle: ImageView? by fragmentViewById(R.id.image_subtitle)
    private val textQuality: TextView? by fragmentViewById(R.id.text_quality)
    val qualityContainer: ViewGroup? by fragmentViewById(R.id.quality_container)
    private val textHd: TextView? by fragmentViewById(R.id.text_hd)
    private val textLd: TextView? by fragmentViewById(R.id.text_ld)
    private val textUd: TextView? by fragmentViewById(R.id.text_ud)
    private val lineUdAndHd: View? by fragmentViewById(R.id.lineUdAndHd)
    val qualityTip: LinearLayout? by fragmentViewById(R.id.quality_tip)
    val textSwitchQuality: TextView? by fragmentViewById(R.id.text_switch_quality)
    private val switchLowQuality: TextView? by fragmentViewById(R.id.switch_low_quality)
    private val loadingProgress: ProgressView? by fragmentViewById(R.id.loading_progress)
    private val custom: View? by fragmentViewById(R.id.custom)
    val textVideoSpeed: TextView? by fragmentViewById(R.id.text_video_speed)
    val videoSpeedContainer: ViewGroup? by fragmentViewById(R.id.video_speed_container)
    private val videoSpeedList: View? by fragmentViewById(R.id.video_speed_list)
    val textSpeedTip: TextView? by fragmentViewById(R.id.text_speed_tip)

    /**
     * Its requestState value decides whether playback counts as projected to a TV.
     * isProjectionConnected reads it with null counted as false, and the projected branch of
     * switchQuality sets it to true.
     */
    val tvProjectionViewModel: AbsTVProjectionViewModel by viewModels {
        TvProjectionViewModelFactory(
            this
        )
    }

    /**
     * Mirrors the play icon. updatePlayIcon sets it to the inverse of needPlay, so true means the
     * play icon is showing. handleProjectionToggle reads it to pick a branch while projecting.
     */
    var mBackPress: Boolean = false
    /**
     * Toggled by handleProjectionToggle and cleared by switchQuality. While it is true, onResume
     * leaves the player paused and the inactivity tick does not slide the controls away outside
     * progress-bar mode.
     */
    var isUserPaused: Boolean = false

    /** Whether the video plays on a mirror projection; its end clears it. */
    var isProjectionPlaying: Boolean = false
    /**
     * Result of the last playVideoWithQuality call, cleared by stopPlayback. isVideoPlaying
     * reports it, and handleProjectionToggle ignores taps while it is false.
     */
    var mVideoPlay: Boolean = false
    /**
     * Committed quality index shown in textQuality. getVideoQuality labels 0, 1 and 2, and any
     * other value falls back to the HD label.
     */
    var mQuality: Int = 0
    /**
     * Quality passed to the last playVideoWithQuality call. onPlayerStateChanged copies it into
     * mQuality once a switch settles.
     */
    var cropQuality: Int = 0
    /**
     * True from a switching playVideoWithQuality call until the state change that finds the player
     * back at mPosition, or until a failed switch restarts the old quality.
     */
    var mQualityChanging: Boolean = false
    /**
     * Position saved before a quality switch. onPlayerStateChanged seeks here and resets it to 0
     * after committing.
     */
    var mPosition: Long = 0
    /**
     * Ticks counted by mNetCheckRunnable since the last reset in toggleControls or
     * handleProjectionToggle.
     */
    var netCheckCount = 0
    var mLockHide = false
    var mLocked = false
    lateinit var onProgressChangeListener: VideoProgressCallback
    var isProgressBarMode = false
    var mGestureDetector: GestureDetector? = null
    var netChangeLogic: NetChangeLogic? = null
    var videoMonitor: VideoMonitor? = null
    var eyeProtectPresenter: IEyeProtectPresenter? = null
    var isSelectingQuality: Boolean = false
    /**
     * Set to true by handleProjectionToggle, which compares it with the eye-protect detection
     * flag.
     */
    var resumeFlagS: Boolean? = null
    /**
     * Guards one-time player creation in playUrl. Once it is true, later calls only replace the
     * data source on the existing player.
     */
    var mPrepared: Boolean = false
    /**
     * True for the 3 s the "switched" tip stays up. During that window resetView leaves the tip
     * visible.
     */
    var isShowingQualityTip = false
    /**
     * Set by showNetworkTip and cleared by resetView. The 3 s timer in onPlayerStateChanged leaves
     * the tip on screen while this is true.
     */
    var isNetTipShowing = false
    var mPreloadJob: Job? = null

    // True while the user drags the progress bar or a TV plays the video: the progress ticks
    // leave the bar and the time alone meanwhile.
    @JvmField
    var skipProgressUpdate = false

    // 1 once a drag has moved the progress, back to 0 when it ends or the lock is toggled.
    @JvmField
    var progressMotionState = 0

    // cached bytes from which a video counts as preloaded
    private val preloadedSizeThreshold = 819200L
    val lockButton: ImageView? by fragmentViewById(R.id.lock_button)
    var mLastActionTime: Long = -1

    /**
     * Read once from the "url" argument. onActivityCreated finishes the activity when it is null
     * or blank, so later reads see a non-blank value.
     */
    private val videoUrl by lazy {
        arguments?.getString("url")
    }

    private val title by lazy {
        arguments?.getString("title")
    }
    val pausePlayInBackground = true
    var isControllerAppear = true
    private val textSwitchNet: TextView? by fragmentViewById(R.id.textSwitchNet)
    val videoFailView: VideoFailView? by fragmentViewById(R.id.video_fail_view)
    val canShowControlView = true

    /**
     * Runs when the network-change tip appears. If isControllerAppear is true, it slides the
     * controls and the lock button out of view through showControls and showLockButton.
     */
    private val netChangeCallback = object : NetChangeLogic.TipShownListener {
        override fun onTipShown() {
            if (isControllerAppear) {
                showControls()
                showLockButton()
            }
        }
    }
    val isControlEnabled = true
    /**
     * Bound to the looper of the thread that creates the fragment. It carries hideTask, which
     * onDestroy removes, and mNetCheckRunnable, which reposts itself here.
     */
    val handler: Handler = Handler()

    // hides the controls after 30 ticks of 100 ms without interaction
    private val mNetCheckRunnable = object : Runnable {
        override fun run() {
            // Stops rescheduling once the fragment is being removed, is detached or has no view,
            // so the loop ends with the view.
            if (!isRemoving && !isDetached && view != null) {
                handler.postDelayed(this, 100L)
                // The pre-increment makes this fire exactly on the 30th tick, about 3 s after a
                // reset, and not again until netCheckCount returns to 0. It is skipped while
                // projecting, when the user paused outside progress-bar mode, or when
                // isControllerAppear is already false.
                if (++netCheckCount == 30 && !isProjectionConnected() && (!isUserPaused || isProgressBarMode) && isControllerAppear) {
                    netChangeLogic?.hideSwitchNetTip()
                    showControls()
                    showLockButton()
                }
            }
        }
    }
    /**
     * Posted 10 s after onActivityCreated and removed in onDestroy.
     */
    val hideTask = AutoHideTask(this)
    /**
     * Player type 0 with no extra options. getPlayerConfig returns it in the online environment.
     */
    private val defaultPlayerConfig = VideoPlayerConfig(0, null)

    var onProjectionViewClicked: (Boolean) -> Unit = {
        FrogEventLogger.logEvent("/click/EpisodeChapterTime/projection", Pair("userId", AccountServiceApi.userLogic.userId))
        ProjectionServiceApi.projectionManager
    }
    /**
     * Starts true and is set to true again by stopPlayback.
     */
    var mStopped: Boolean = true

    /**
     * Shows the poor-network tip only when the player reports completion and no quality switch is
     * in flight.
     */
    val showSwitchLowQualityTip: () -> Unit = {
        if (mediaPlayView?.isCompleted() == true) {
            if (!mQualityChanging) {
                showNetworkTip(false)
            }
        }
    }
    private val layoutRes = R.layout.fragment_video_play

    /**
     * Waits 3 s, then returns true only if the fail view is not in state 1 or 2 and the player has
     * not completed; a missing player view counts as not completed. It must be called from a
     * coroutine.
     */
    suspend fun checkBufferState(): Boolean {
        delay(3000L)
        if (isVideoFailed()) return false
        return mediaPlayView?.isCompleted() != true
    }

    /**
     * Acts only during a quality switch. Each state change either seeks toward mPosition or, once
     * the player sits exactly there, commits cropQuality as mQuality, shows the switched tip for 3
     * s and clears the switch state. Example: after a switch at 42000 ms, the first state after
     * prepare reports another position, so the player seeks to 42000, and the next change at 42000
     * commits.
     */
    fun onPlayerStateChanged(state: State) {
        if (mQualityChanging) {
            val videoView = mediaPlayView
            // This is an exact comparison, so a player that lands a few ms away is sought to
            // mPosition again on the next state change.
            if (videoView != null && videoView.currentPosition == mPosition) {
                mQuality = cropQuality
                textSpeedTip?.visibility = View.GONE
                textQuality?.text = getVideoQuality(mQuality)
                val qualityString = SpannableString(
                    LangUtils.f(R.string.lesson_switch_video_quality, getVideoQuality(mQuality))
                )
                // Finds the quality label inside the formatted sentence so that only the label is
                // coloured. A label of length 2 starting at index 5 gives a span from 5 to 7, end
                // exclusive.
                val startIndex = qualityString.indexOf(getVideoQuality(mQuality))
                val endIndex = getVideoQuality(mQuality).length + startIndex
                qualityString.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.text_004)),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                textSwitchQuality?.text = qualityString
                qualityTip?.visibility = View.VISIBLE
                videoSpeedContainer?.visibility = View.GONE
                isShowingQualityTip = true
                // The coroutine is tied to the fragment lifecycle, so the hide is dropped if the
                // fragment is destroyed first. The tip stays if a network tip appeared in the
                // meantime.
                lifecycleScope.launch {
                    delay(3000L)
                    isShowingQualityTip = false
                    if (!isNetTipShowing) {
                        qualityTip?.visibility = View.GONE
                    }
                }
                // Playback resumes here because the switching prepare ran without autoplay. A
                // paused state keeps the player paused.
                if (state != State.PAUSE) {
                    mediaPlayView?.resume()
                }
                mPosition = 0L
                mQualityChanging = false
            } else {
                // The player is not yet at the saved position, so it seeks there and waits for the
                // next state change.
                mediaPlayView?.seekTo(mPosition)
            }
        }
    }

    /**
     * needPlay true shows the pause icon; false shows the play icon and leaves mBackPress true.
     */
    fun updatePlayIcon(needPlay: Boolean) {
        mBackPress = !needPlay
        playButton?.setImageResource(
            if (needPlay) R.drawable.ic_all_icon_video_pause
            else R.drawable.ic_all_icon_video_play
        )
    }

    fun resumePlayer() {
        mediaPlayView?.resume()
    }

    /**
     * Marks the controller as appearing only if the container exists.
     */
    fun showControlContainer() {
        controlContainer?.let {
            it.visible()
            isControllerAppear = true
        }
    }

    /**
     * force false is the first start from onActivityCreated and logs first-start events to both
     * loggers. resolution is "1" when mQuality is 0, else "0", and isPreloaded compares the
     * preload cache size with preloadedSizeThreshold.
     */
    fun startPlayback(force: Boolean) {
        if (!force) {
            SlsClog.logEvent(
                "Zebra/Player/Play/FirstStart",
                Pair("resolution", (if (mQuality == 0) 1 else 0).toString()),
                Pair("originUrl", "null"),
                Pair("cachedVideoSize", PreloadManager.getInstance().cachedSize.toString()),
                Pair("isPreloaded", (PreloadManager.getInstance().cachedSize >= preloadedSizeThreshold).toString())
            )
            FrogEventLogger.logEvent(
                "/event/EpisodeChapterTime/firststart",
                Pair("resolution", (if (mQuality == 0) 1 else 0).toString()),
                Pair("originUrl", "null"),
                Pair("cachedVideoSize", PreloadManager.getInstance().cachedSize.toString()),
                Pair("isPreloaded", (PreloadManager.getInstance().cachedSize >= preloadedSizeThreshold).toString())
            )
        }
        // Plays the committed quality with isChange false, so the prepare starts playing by
        // itself.
        mVideoPlay = playVideoWithQuality(mQuality, false)
        createLogger().info("mVideoPlay:$mVideoPlay")
        updatePlayIcon(mVideoPlay)
        bottomContainer?.visibility = View.VISIBLE
    }

    abstract fun isLockable(): Boolean

    /**
     * Used before a quality switch and on back press. It also hides subtitles.
     */
    fun stopPlayback() {
        mediaPlayView?.stop()
        mVideoPlay = false
        mStopped = true
        subtitleView?.setShowSubtitle(false)
    }

    /**
     * isNetworkGood picks between the good-network and poor-network text, and the low-quality
     * button is shown either way. The video monitor is paused while the tip shows.
     */
    fun showNetworkTip(isNetworkGood: Boolean) {
        isNetTipShowing = true
        qualityTip?.visibility = View.VISIBLE
        textSpeedTip?.visibility = View.GONE
        videoSpeedContainer?.visibility = View.GONE
        netChangeLogic?.syncTipWithContainer()
        textSwitchQuality?.visibility = View.VISIBLE
        switchLowQuality?.visibility = View.VISIBLE
        val tip = LangUtils.f(if (isNetworkGood) R.string.lesson_good_network else R.string.lesson_poor_network)
        textSwitchQuality?.text = tip
        videoMonitor?.pause()
    }

    /**
     * Statuses 1 and 2 count as failed. A missing view or a null status counts as not failed.
     */
    fun isVideoFailed(): Boolean {
        val failView = videoFailView ?: return false
        val status = failView.statusLiveData.value
        return status == 1 || status == 2
    }

    /**
     * Outside the online environment, flags from the dev-tools debug map override the default. A
     * missing key or a value that is not true reads as false, so an empty map gives player type 0
     * with all options off.
     */
    fun getPlayerConfig(): VideoPlayerConfig {
        if (DeviceUtils.getInstance().env.isNotOnline()) {
            val debugPlayerConfig = DevToolsServiceApi.debugPlayerConfig
            return VideoPlayerConfig(
                if (debugPlayerConfig["useYLPlayer"] == true) 1 else 0,
                YLPlayerOptions(
                    debugPlayerConfig["hardwareDecodeAVC"] == true,
                    debugPlayerConfig["accurateSeek"] == true,
                    debugPlayerConfig["useAudioEngine"] == true
                )
            )
        }
        return defaultPlayerConfig
    }

    abstract fun createVideoMonitor(): VideoMonitor?

    override fun getLayout(): Int = layoutRes

    override fun isVideoPlaying(): Boolean {
        return mVideoPlay
    }

    abstract fun getVideoWatermark(): VideoWatermarkVO?

    fun resetView() {
        // Clears the quality-switch snapshot and cancels any preload job. The quality tip stays if
        // its 3 s window is still open.
        loadingProgressView?.visibility = View.GONE
        mediaPlayView?.let { videoView ->
            (videoView.snapshotView as? BaseSnapshotView)?.let { snapshotView ->
                snapshotView.setImageDrawable(null)
                snapshotView.visibility = View.GONE
            }
        }
        mPreloadJob?.cancel()
        isNetTipShowing = false
        if (!isShowingQualityTip) {
            qualityTip?.visibility = View.GONE
        }
        netChangeLogic?.syncTipWithContainer()
    }

    /**
     * Order matters here. The url check runs first so nothing is wired for an activity that is
     * closing, and startPlayback runs last, after the listeners, the quality and the subtitle
     * layout are set.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val url = videoUrl
        if (url.isNullOrBlank()) {
            activity?.finish()
            return
        }
        NetworkStateManager.getInstance().addListener(NetTipNetworkListener(this), this)
        // Keeps the screen on while this activity's window shows the player.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        eyeProtectPresenter = EyeProtectServiceApi.createEyeProtectPresenter(
            isEyeProtectEnabled(), eyeProtectContainer, this, EyeProtectStateCallback(this)
        )
        eyeProtectContainer?.setOnClickListener(ContainerClickAction(this, 5))
        mGestureDetector = GestureDetector(context, VideoGestureListener(this))
        // On tablets the overlay is enlarged: back and lock buttons become 30 dp, play and
        // projection buttons 26 dp, and the quality and speed labels 56 by 31 dp with 14 sp text.
        if (DeviceUtils.isPad()) {
            backImage?.let { ViewSizeUpdater.setWidth(DimensionUtils.dpToPx(30), it) }
            backImage?.let { ViewSizeUpdater.setHeight(DimensionUtils.dpToPx(30), it) }
            lockButton?.let { ViewSizeUpdater.setHeight(DimensionUtils.dpToPx(30), it) }
            lockButton?.let { ViewSizeUpdater.setWidth(DimensionUtils.dpToPx(30), it) }
            playButton?.let { ViewSizeUpdater.setWidth(DimensionUtils.dpToPx(26), it) }
            playButton?.let { ViewSizeUpdater.setHeight(DimensionUtils.dpToPx(26), it) }
            projectionView?.let { ViewSizeUpdater.setWidth(DimensionUtils.dpToPx(26), it) }
            projectionView?.let { ViewSizeUpdater.setHeight(DimensionUtils.dpToPx(26), it) }
            textQuality?.let {
                ViewSizeUpdater.setWidth(DimensionUtils.dpToPx(56), it)
                ViewSizeUpdater.setHeight(DimensionUtils.dpToPx(31), it)
                it.textSize = 14.0f
                ViewSizeUpdater.setMarginEnd(DimensionUtils.dpToPx(24), it)
                it.setBackgroundResource(R.drawable.episode_shape_bg_speed_hd)
                // Lets the quality label shrink from 14 to 8 dip, in 1 dip steps, when its text
                // does not fit the fixed width.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    it,
                    8,
                    14,
                    1,
                    TypedValue.COMPLEX_UNIT_DIP
                )
            }
            currentTime?.textSize = 14.0f
            totalTime?.textSize = 14.0f
            textVideoSpeed?.let { ViewSizeUpdater.setWidth(DimensionUtils.dpToPx(56), it) }
            textVideoSpeed?.let { ViewSizeUpdater.setHeight(DimensionUtils.dpToPx(31), it) }
            textVideoSpeed?.textSize = 14.0f
            textVideoSpeed?.setBackgroundResource(R.drawable.episode_shape_bg_speed_hd)
            progressView?.let { ViewSizeUpdater.setMarginStart(DimensionUtils.dpToPx(70), it) }
            bottomContainer?.setPadding(0, 0, 0, DimensionUtils.dpToPx(15))
            imageSubtitle?.post(ViewPostAction(this, 4))
        }

        ProjectionServiceApi.projectionManager
        ProjectionServiceApi.projectionManager
        projectionView?.visibility = View.GONE

        val context = requireActivity()
        // A failing package manager query counts as no notch. When the feature is present, the
        // lock button moves to 25 dp from the left edge.
        val hasNotch = runCatching {
            context.packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")
        }.getOrDefault(false)
        createLogger().info("hasNotch:$hasNotch")
        if (hasNotch) {
            lockButton?.let { ViewMarginUtils.setLeftMargin(DimensionUtils.dpToPx(25), it) }
        }
        // Created before playback starts, because many paths call its tip helpers, such as
        // syncTipWithContainer and hideSwitchNetTip.
        netChangeLogic = NetChangeLogic(
            textSwitchNet,
            qualityTip,
            netChangeCallback
        )
        mediaPlayView?.setOnTouchListener(PlayerTouchListener(this))
        backImage?.setOnClickListener(ViewClickListener(this, 4))
        backImage?.visibility = if (isControlEnabled) View.VISIBLE else View.GONE
        if (StringCheck.isNotBlank(title)) {
            titleText?.text = title
        }
        // Subclasses that cannot lock get the lock button hidden.
        if (!isLockable()) {
            lockButton?.visibility = View.GONE
        }
        playButton?.setOnClickListener(SwitchClickListener(this, 2))
        lockButton?.setOnClickListener(LockToggleClickListener(this))
        isLockable()
        // With the default of true, the container stays visible.
        if (!isControllerAppear) {
            controlContainer?.invisible()
        }
        onProgressChangeListener = VideoProgressCallback(this)
        progressView?.setOnProgressChangeListener(onProgressChangeListener)
        currentTime?.text = "00:00"
        totalTime?.text = "/00:00"
        // Starts the inactivity tick 200 ms after setup; it then reposts itself every 100 ms.
        progressView?.postDelayed(mNetCheckRunnable, 200L)
        loadingProgress?.setMessage(LangUtils.f(R.string.zebra_common_video_loading))
        handler.postDelayed(hideTask, 10000L)
        textQuality?.visibility = View.VISIBLE
        // Maps the stored preference to this fragment's index. 0 becomes 1 and 2 becomes 0. 1
        // becomes 1, because the url was already checked to be non-blank. Any other value becomes
        // 1.
        mQuality = when (MediaPlayerServiceApi.mediaPlayStore.getQuality()) {
            0 -> 1
            1 -> if (videoUrl.isNullOrEmpty()) 0 else 1
            2 -> 0
            else -> 1
        }
        textQuality?.text = getVideoQuality(mQuality)
        textQuality?.setOnClickListener(QualityClickListener(this, 1))
        textHd?.setOnClickListener(HdClickListener(this, 1))
        textLd?.setOnClickListener(MultiActionClickListener(this, 3))
        textUd?.setOnClickListener(TextClickListener(this, 4))
        // Choosing low quality from the network tip switches to index 1 through selectQuality.
        switchLowQuality?.let {
            ViewClickExt.setOnSuspendClickListener(it, eyeProtectPresenter) {
                selectQuality(1)
            }
        }
        createLogger().verbose("setupSubtitle subtitle=null")
        // The cast needs the subtitle view to exist inside a FrameLayout. The subtitle takes 60%
        // of the screen width with 20% margins on each side: on a 1080 px screen, the width is 648
        // and each margin 216.
        val lp = subtitleView?.layoutParams as FrameLayout.LayoutParams
        val wScreen = ScreenMetrics.getScreenWidth("VideoPlayFragment")
        lp.width = (6.0f * wScreen / 10.0f).toInt()
        val margin = (wScreen * 4.0f / 20.0f).toInt()
        lp.setMargins(margin, 0, margin, 0)
        subtitleView?.setSubtitle(null)
        imageSubtitle?.visibility = View.GONE
        // Exceptions from the first start are printed instead of ending the fragment.
        try {
            startPlayback(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reports the last position and stops playback. When the fail view shows an error, the view is
     * reset and true is returned, so the back press is consumed; otherwise false lets the host
     * handle it.
     */
    override fun onBackPressed(): Boolean {
        videoMonitor?.let {
            it.reportPosition(mediaPlayView?.currentPosition ?: 0L)
        }
        stopPlayback()
        if (isVideoFailed()) {
            resetView()
            updatePlayIcon(false)
            return true
        }
        return false
    }

    /**
     * Removes only hideTask. mNetCheckRunnable stops by itself once the view is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(hideTask)
    }

    /**
     * Releases the video along with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mediaPlayView?.releaseVideo(false)
    }

    override fun onPause() {
        super.onPause()
        pausePlayer()
    }

    override fun onResume() {
        super.onResume()
        // While the eye-protect detection prompt is showing, playback stays paused when the
        // fragment resumes.
        if (isEyeProtectEnabled() && eyeProtectPresenter?.isDetectShow == true) {
            return
        }
        // Resumes only playback that had started and that the user did not pause.
        if (mVideoPlay && !isUserPaused) {
            mediaPlayView?.resume()
        }
    }

    fun hideControlContainer() {
        controlContainer?.let {
            it.gone()
            isControllerAppear = false
        }
    }

    /**
     * Slides the overlay off screen over 200 ms and sets isControllerAppear to false. In
     * progress-bar mode only the progress bar moves down; otherwise the top bar moves up by its
     * height and the bottom bar and progress bar move down. Views not yet laid out are placed
     * directly after the next layout pass instead of being animated.
     */
    fun showControls() {
        if (isAdded && !isDetached) {
            isControllerAppear = false
            if (isProgressBarMode) {
                progressView?.let { mProgressView ->
                    if (mProgressView.width > 0 && mProgressView.height > 0) {
                        // The bar moves from its resting margin to fully below it. A 40 px bar
                        // with a 10 px bottom margin moves from 10 to 50.
                        ObjectAnimator.ofFloat(
                            progressView,
                            View.TRANSLATION_Y,
                            (progressView?.layoutParams as FrameLayout.LayoutParams).bottomMargin.toFloat(),
                            (getViewHeight(progressView) + (progressView?.layoutParams as FrameLayout.LayoutParams).bottomMargin).toFloat()
                        ).setDuration(200).start()
                    } else {
                        // Zero size means the view is not measured yet. Posting defers the
                        // translation until after layout, so the real height is used.
                        mProgressView.post {
                            mProgressView.translationY =
                                (getViewHeight(mProgressView) + (mProgressView.layoutParams as FrameLayout.LayoutParams).bottomMargin).toFloat()
                        }
                    }
                }
            } else {
                topContainer?.let { mTopControlContainer ->
                    if (mTopControlContainer.width > 0 && mTopControlContainer.height > 0) {
                        ObjectAnimator.ofFloat(
                            topContainer,
                            View.TRANSLATION_Y,
                            0f,
                            -getViewHeight(topContainer).toFloat()
                        ).setDuration(200).start()
                    } else {
                        mTopControlContainer.post {
                            mTopControlContainer.translationY = -getViewHeight(mTopControlContainer).toFloat()
                        }
                    }
                }
                bottomContainer?.let { mBottomControlContainer ->
                    if (mBottomControlContainer.width > 0 && mBottomControlContainer.height > 0) {
                        ObjectAnimator.ofFloat(
                            bottomContainer,
                            View.TRANSLATION_Y,
                            0f,
                            getViewHeight(bottomContainer).toFloat()
                        ).setDuration(200).start()
                    } else {
                        mBottomControlContainer.post {
                            mBottomControlContainer.translationY = getViewHeight(mBottomControlContainer).toFloat()
                        }
                    }
                }
                progressView?.let { mProgressView ->
                    if (mProgressView.width > 0 && mProgressView.height > 0) {
                        ObjectAnimator.ofFloat(
                            progressView,
                            View.TRANSLATION_Y,
                            0f,
                            (getViewHeight(progressView) + (progressView?.layoutParams as FrameLayout.LayoutParams).bottomMargin).toFloat()
                        ).setDuration(200).start()
                    } else {
                        mProgressView.post {
                            mProgressView.translationY =
                                (getViewHeight(mProgressView) + (mProgressView.layoutParams as FrameLayout.LayoutParams).bottomMargin).toFloat()
                        }
                    }
                }
            }
        }
    }

    /**
     * Slides the lock button left by its width plus its left margin: 60 px wide with a 25 px
     * margin ends at -85. It requires FrameLayout params.
     */
    fun showLockButton() {
        ObjectAnimator.ofFloat(
            lockButton,
            View.TRANSLATION_X,
            0f,
            -((lockButton?.width ?: 0) + (lockButton?.layoutParams as FrameLayout.LayoutParams).leftMargin).toFloat()
        ).setDuration(200).start()
    }

    abstract fun isEyeProtectEnabled(): Boolean

    /**
     * A null request state counts as not connected.
     */
    fun isProjectionConnected(): Boolean {
        return tvProjectionViewModel.requestState.value ?: false
    }

    /**
     * Resets the inactivity count and closes the quality and speed popups and tips before flipping
     * the overlay, so each tap starts a fresh 3 s window. If isControllerAppear is true the
     * overlay slides away; otherwise it slides back.
     */
    fun toggleControls() {
        createLogger().info(" canShowControlView = $canShowControlView, isControllerAppear = $isControllerAppear")
        if (canShowControlView) {
            netCheckCount = 0
            qualityContainer?.visibility = View.GONE
            videoSpeedContainer?.visibility = View.GONE
            qualityTip?.visibility = View.GONE
            netChangeLogic?.syncTipWithContainer()
            netChangeLogic?.hideSwitchNetTip()
            if (isControllerAppear) {
                showControls()
                showLockButton()
            } else {
                hideControls()
                hideLockButton()
            }
        }
    }

    /**
     * On the local path it snapshots the current frame into the snapshot view, saves the position,
     * stops, and plays the new quality without autoplay; onPlayerStateChanged later seeks back and
     * commits. The projected path only records the quality and sets the projection request state.
     */
    fun switchQuality(quality: Int) {
        if (!isProjectionConnected()) {
            qualityContainer?.visibility = View.GONE
            // Requests for the committed quality or the already pending quality are ignored. For a
            // paused user, only the network tip is hidden.
            if (mQuality == quality || cropQuality == quality) {
                if (isUserPaused) {
                    netChangeLogic?.hideSwitchNetTip()
                }
                return
            }
            mediaPlayView?.let { videoView ->
                val config = Bitmap.Config.RGB_565
                val textureView = videoView.videoView as? BaseTextureView
                val bitmap = if (textureView != null) {
                    try {
                        // The bitmap matches the texture size. Any failure while copying is logged
                        // and leaves the switch without a snapshot.
                        textureView.getBitmap(
                            Bitmap.createBitmap(
                                textureView.resources.displayMetrics,
                                textureView.width,
                                textureView.height,
                                config
                            )
                        )
                    } catch (e: Throwable) {
                        MediaLog.tree.error("SimpleVideoView snapshot failed : $e")
                        null
                    }
                } else {
                    null
                }
                if (bitmap != null) {
                    (videoView.snapshotView as? BaseSnapshotView)?.let { snapshotView ->
                        snapshotView.setImageBitmap(bitmap)
                        snapshotView.visibility = View.VISIBLE
                    }
                }
            }
            eyeProtectPresenter?.openRecognized(false)
            // Saved before stopPlayback so that onPlayerStateChanged can return to it.
            mPosition = mediaPlayView?.currentPosition ?: 0L
            stopPlayback()
            qualityTip?.visibility = View.VISIBLE
            textSpeedTip?.visibility = View.GONE
            netChangeLogic?.syncTipWithContainer()
            textSwitchQuality?.visibility = View.VISIBLE
            switchLowQuality?.visibility = View.GONE
            val qualityString = SpannableString(
                LangUtils.f(R.string.lesson_video_quality_switching_format, getVideoQuality(quality))
            )
            val startIndex = qualityString.indexOf(getVideoQuality(quality))
            val endIndex = getVideoQuality(quality).length + startIndex
            qualityString.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.text_004)),
                startIndex,
                endIndex,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            textSwitchQuality?.text = qualityString
            // With isChange true, cropQuality and mQualityChanging are set and the prepare does
            // not autoplay.
            mVideoPlay = playVideoWithQuality(quality, true)
            // On failure the error is reported, and the error text replaces the tip. The old
            // quality then restarts with isChange false, which clears mQualityChanging and sets
            // cropQuality back to mQuality.
            if (!mVideoPlay) {
                ErrorReportServiceApi.answerProcessReporter.errorOthers(
                    "videoChangeQualityError", AnswerProcessErrorLevel.P2, null
                )
                textSwitchQuality?.text = LangUtils.f(R.string.video_quality_error)
                textSwitchQuality?.postDelayed(DelayedAction(this, 5), 2000L)
                mVideoPlay = playVideoWithQuality(mQuality, false)
                videoMonitor?.reportQualitySwitchError()
            } else {
                // Only a successful switch persists the new preference.
                MediaPlayerServiceApi.mediaPlayStore.setQuality(quality)
            }
            isUserPaused = false
            updatePlayIcon(true)
        } else {
            qualityContainer?.visibility = View.GONE
            if (mQuality == quality) {
                return
            }
            mPosition = mediaPlayView?.currentPosition ?: 0L
            mQuality = quality
            textQuality?.text = getVideoQuality(quality)
            createLogger().info("qualityHD:" + (mQuality == 0))
            // The request state is written on the main dispatcher, immediately when the code
            // already runs on the main thread.
            launch(Dispatchers.Main.immediate) {
                tvProjectionViewModel.requestState.value = true
            }
        }
    }

    fun hideControls() {
        if (isAdded && !isDetached) {
            // Makes the control container visible, which sets isControllerAppear to true, then
            // slides the overlay from its off-screen offsets back to rest over 200 ms. It reverses
            // showControls but skips its layout check.
            showControlContainer()
            if (isProgressBarMode) {
                ObjectAnimator.ofFloat(
                    progressView,
                    View.TRANSLATION_Y,
                    (getViewHeight(progressView) + (progressView?.layoutParams as FrameLayout.LayoutParams).bottomMargin).toFloat(),
                    (progressView?.layoutParams as FrameLayout.LayoutParams).bottomMargin.toFloat()
                ).setDuration(200).start()
            } else {
                ObjectAnimator.ofFloat(
                    topContainer,
                    View.TRANSLATION_Y,
                    -getViewHeight(topContainer).toFloat(),
                    0f
                ).setDuration(200).start()
                ObjectAnimator.ofFloat(
                    bottomContainer,
                    View.TRANSLATION_Y,
                    getViewHeight(bottomContainer).toFloat(),
                    0f
                ).setDuration(200).start()
                ObjectAnimator.ofFloat(
                    progressView,
                    View.TRANSLATION_Y,
                    (getViewHeight(progressView) + (progressView?.layoutParams as FrameLayout.LayoutParams).bottomMargin).toFloat(),
                    0f
                ).setDuration(200).start()
            }
        }
    }

    fun pausePlayer() {
        mediaPlayView?.pause()
    }

    /**
     * Dismisses eye-protect detection first. isSelectingQuality is true only while switchQuality
     * runs.
     */
    fun selectQuality(quality: Int) {
        isSelectingQuality = true
        eyeProtectPresenter?.dismissDetect()
        switchQuality(quality)
        isSelectingQuality = false
    }

    /**
     * Reverses showLockButton. A missing lock button or params that are not FrameLayout params
     * count as a zero margin.
     */
    fun hideLockButton() {
        val leftMargin = (lockButton?.layoutParams as? FrameLayout.LayoutParams)?.leftMargin ?: 0
        ObjectAnimator.ofFloat(
            lockButton,
            View.TRANSLATION_X,
            -((lockButton?.width ?: 0) + leftMargin).toFloat(),
            0f
        ).setDuration(200).start()
    }

    /**
     * Only index 1 and values outside 0..2 map to the url argument. 0 and 2 give a null url, which
     * playUrl rejects with a toast. autoPlay is the inverse of isChange.
     */
    fun playVideoWithQuality(quality: Int, isChange: Boolean): Boolean {
        cropQuality = quality
        mQualityChanging = isChange
        // Without a change the committed mQuality is played, even though cropQuality records the
        // argument.
        val targetQuality = if (isChange) quality else mQuality
        val url = when (targetQuality) {
            0 -> null
            1 -> videoUrl
            2 -> null
            else -> videoUrl
        }
        return playUrl(url, !isChange)
    }

    /**
     * Acts only when eye-protect detection was not showing; a null presenter counts as not
     * showing. When not projecting, it resets the inactivity count, and a tap flips between resume
     * and pause.
     */
    fun handleProjectionToggle() {
        resumeFlagS = true
        val isEyeOpen = eyeProtectPresenter?.isDetectShow
        eyeProtectPresenter?.dismissDetect()
        if (isEyeOpen != resumeFlagS) {
            if (isProjectionConnected()) {
                if (mBackPress) {
                    createLogger().info("TV resume")
                    tvProjectionViewModel
                } else {
                    createLogger().info("TV pause")
                    tvProjectionViewModel
                }
            } else {
                ProjectionServiceApi.projectionManager
                netCheckCount = 0
                // Fast repeated taps, and taps before playback has started, are ignored.
                if (CommonUtils.isNotFastClick() && mVideoPlay) {
                    if (isUserPaused) {
                        mediaPlayView?.resume()
                        resumePlayer()
                        updatePlayIcon(true)
                    } else {
                        pausePlayer()
                        updatePlayIcon(false)
                    }
                    isUserPaused = !isUserPaused
                }
            }
        }
    }

    /**
     * Returns true after handing a non-empty url to the player, and false after a toast and a P0
     * report for a null or empty url. The first call builds and wires the player and the
     * watermark. mQualityChanging decides whether the player is reset before the new source.
     */
    fun playUrl(url: String?, autoPlay: Boolean): Boolean {
        if (!url.isNullOrEmpty()) {
            createLogger().info("playUrl:$url")
            // Built once per fragment, so quality switches reuse the same player.
            if (!mPrepared) {
                val context = mediaPlayView?.context
                if (context != null) {
                    val useYLPlayer = getPlayerConfig().playerType == 1
                    val configJson = getPlayerConfig().writeJson()
                    BizLog.tree.tag(CommonBizTag.VideoPlayInternal.tag)
                    BizLog.tree.debug(
                        TextConcat.concat("[VideoPlayFragment]:", "initVideoPlayer, playerConfigJson=$configJson")
                    )
                    mediaPlayView?.let { videoView ->
                        val player = PlayerFactory.createPlayer(context, useYLPlayer) {
                            createLogger().info("useYLPlayer:$useYLPlayer")
                            VideoPlayerSetup(this@VideoPlayFragment, useYLPlayer).invoke(this)
                        }
                        player.addStateListener(PlayerStateListener(this))
                        player.addErrorListener(VideoPlayErrorListener(this))
                        // Eye detection starts once the first frame is on screen.
                        player.addCommonVideoListener(EyeProtectVideoListener(this))
                        // Every second the position goes to the monitor. Every 200 ms the progress
                        // bar is redrawn and the progress listener and subtitle sync run.
                        player.addPeriodicCallback(1000L) {
                            videoMonitor?.reportPosition(mediaPlayView?.currentPosition ?: 0L)
                        }
                        player.addPeriodicCallback(200L) {
                            progressView?.invalidate()
                        }
                        player.addPeriodicCallback(200L, PlaybackProgressListener(this, player))
                        player.addPeriodicCallback(200L, SubtitleSyncListener(this, player))
                        videoView.setup(player)
                    }
                    mediaPlayView?.setLoadingView(loadingProgressView)
                    val watermarkContext = mediaPlayView?.context
                    if (watermarkContext != null) {
                        val vo = getVideoWatermark()
                        if (vo != null && vo.showWatermark) {
                            val watermarkView = ZebraWaterMarkView(watermarkContext)
                            val videoView = mediaPlayView?.videoView
                            val mediaPlayer = mediaPlayView?.mediaPlayer
                            val position = getVideoWatermark()?.position
                            val imageUrl = getVideoWatermark()?.imageUrl
                            val aspectRatio = getVideoWatermark()?.aspectRatio
                            if (videoView != null && videoView.parent != null && mediaPlayer != null &&
                                position != null && UrlCheck.isValid(imageUrl)
                            ) {
                                // Attaches at once if the video view is already laid out; the
                                // layout listener handles later layouts.
                                if (ViewCompat.isLaidOut(videoView) && !videoView.isLayoutRequested) {
                                    watermarkView.attachToParent(videoView.parent, videoView, position, aspectRatio)
                                }
                                videoView.addOnLayoutChangeListener(
                                    WatermarkLayoutListener(position, videoView, watermarkView, aspectRatio)
                                )
                                val imageContext = watermarkView.context
                                // Glide loads the watermark image straight into the watermark
                                // view.
                                Glide.with(imageContext).asDrawable()
                                    .load(if (TextUtils.isEmpty(imageUrl)) "imageloader" else imageUrl)
                                    .into(watermarkView)
                                mediaPlayer.addCommonVideoListener(WatermarkVideoListener(watermarkView))
                            }
                        }
                    }
                }
                mPrepared = true
            }
            mediaPlayView?.let { playerView ->
                playerView.mediaPlayer?.let { mediaPlayer ->
                    if (mQualityChanging && mediaPlayer is PlayerController) {
                        mediaPlayer.resetPlayer()
                    }
                    mediaPlayer.setDataSource(url)
                    mediaPlayer.prepare(autoPlay)
                }
            }
            return true
        }
        // A null or empty url gets a 2 s toast and an error report, and the player is not called.
        showDialogToast(2000, LangUtils.f(R.string.video_play_no_url), false)
        ErrorReportServiceApi.answerProcessReporter.errorData("videoUrlEmpty", AnswerProcessErrorLevel.P0, null)
        return false
    }

    companion object {
        @JvmStatic
        fun getViewHeight(view: View?): Int {
            return view?.height ?: 0
        }

        @JvmStatic
        fun createLogger(): LogFactory.PrefixedLogger {
            BizLog.tree.tag(CommonBizTag.VideoPlayInternal.tag)
            return LogFactory.PrefixedLogger(BizLog.tree, "VideoPlayFragment")
        }

        /**
         * Maps quality indices to display labels. Unknown values read as HD.
         */
        fun getVideoQuality(quality: Int): String = when (quality) {
            0 -> LangUtils.f(R.string.video_ultra_hd)
            1 -> LangUtils.f(R.string.video_hd)
            2 -> LangUtils.f(R.string.video_ud)
            else -> LangUtils.f(R.string.video_hd)
        }
    }
}
