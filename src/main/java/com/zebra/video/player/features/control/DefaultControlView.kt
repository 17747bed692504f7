/*
 * Builds and drives the video player's overlay controls: back and title, play/pause, the progress
 * bar with its time text, and the speed, quality, language, subtitle, projection and lock buttons.
 * bind must run first; it stores the feature config and VideoViewDelegate, links each optional
 * button to its feature through featuresManager.withFeature, and collects the views that show and
 * hide together in controlViews. showControlView and hideControlView fade the shadows and slide
 * the bars in or out, with a separate path while locked, and report to the ControlViewListener
 * list. A main-thread ticker started on attach hides idle controls after about 3 s. The progress
 * listener turns a drag into listener events and a time label, and the release into a seek.
 */
package com.zebra.video.player.features.control

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.vallenix.android.zebraenglish.episode.ui.OnProgressChangeListener
import com.vallenix.android.zebraenglish.util.ui.NotchCompatUtils
import com.vallenix.android.zebraenglish.util.ui.gone
import com.zebra.android.service.zebraVideoPlayer.ZebraVideoPlayerConfigManager
import com.zebra.video.player.FeatureState
import com.zebra.video.player.R
import com.zebra.video.player.VideoLogger
import com.zebra.video.player.databinding.FeatureDefaultControlViewBinding
import com.zebra.video.player.features.quality.Language
import com.zebra.video.player.features.speed.ISpeedFeature
import com.zebra.video.player.statistics.IVideoBehaviorStatistics
import com.zebra.video.player.videoview.VideoViewDelegate
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import unnamed.ControlViewListener
import unnamed.DefaultProvider
import unnamed.DimensionUtils
import unnamed.FastSeekFeatureKey
import unnamed.HideControlFeatureKey
import unnamed.LifecycleAware
import unnamed.ProjectionFeature
import unnamed.ProjectionTapFeatureKey
import unnamed.QualityFeature as IQualityFeature
import unnamed.QualityFeatureKey
import unnamed.SpeedFeatureKey
import unnamed.StatefulCallback
import unnamed.SubtitleFeatureKey
import unnamed.VideoGestureHandler
import unnamed.ViewClickBinder
import unnamed.ViewMarginUtils
import unnamed.ViewSizeUpdater
import unnamed.VolumeBrightFeatureKey
import unnamed.VolumeBrightnessFeature

/**
 * Inflates its layout into itself during construction, so all three constructors give the same
 * view tree; playback, seeking and feature buttons stay inert until bind supplies the delegate.
 */
class DefaultControlView : RelativeLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @JvmField
    val binding = FeatureDefaultControlViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Set by bind; while it is null, play, pause, seek, time text and feature lookups all do
     * nothing.
     */
    internal var videoDelegate: VideoViewDelegate? = null
    internal var statistics: IVideoBehaviorStatistics? = null

    /**
     * True while the controls count as shown; showControlView and hideControlView use it to skip
     * repeated calls, and the ticker only counts while it is true.
     */
    internal var controllerAppear = false
    /**
     * True from the first progress change of a drag until onProgressFinish; while set, hides are
     * refused and the periodic time text update is skipped.
     */
    internal var draggingProgress = false

    /**
     * Shown until the first real time is written, and again on every initProgressView call.
     */
    private val defaultTimeText = "00:00/00:00"
    /**
     * bind sets videoWidth from the texture view's width at that moment, giving 0 when the texture
     * view is missing or not laid out yet.
     */
    internal var videoWidth = 0
    internal var videoHeight = 0

    /**
     * Views shown or hidden together with the controls. Only the quality link removes an entry, so a
     * second bind or initProgressView call adds the same views again.
     */
    internal val controlViews = arrayListOf<View>()
    /**
     * Turning it off hides the controls at once; turning it on shows nothing. Only the progress
     * drag path checks it before showing, and showControlView itself does not.
     */
    internal var canShowControlView = true
        set(value) {
            field = value
            if (!value) {
                hideControlView(reason = "canShowControlView = false")
            }
        }

    /**
     * The lock button turns seekEnabled and gestureEnabled off together and unlocking turns both
     * back on.
     */
    internal var seekEnabled = true
    internal var gestureEnabled = true

    /**
     * Sent to statistics each time a progress drag ends.
     */
    internal var language = Language.LANGUAGE_CN

    fun allowControlView(allow: Boolean) {
        canShowControlView = allow
    }

    /**
     * With no feature bound, lock mode counts as supported; otherwise it follows enableProjection.
     */
    private val supportLockMode: Boolean
        get() = feature?.enableProjection ?: true

    /**
     * Read in bind after the feature is stored, so there it follows enableBackButton.
     */
    private val canShowBackButton: Boolean
        get() = feature?.enableBackButton ?: true

    /**
     * bind overwrites this from enableDragPreview before deciding whether to start locked, so a
     * value set before bind is lost.
     */
    var initWithLockMode: Boolean = false

    /**
     * Replaced as a whole by bind; every show, hide, drag, double tap and hide veto goes to these
     * listeners in list order.
     */
    internal var progressListeners: List<ControlViewListener> = emptyList()
    /**
     * Keys given to bind; a key present here makes its button visible before the feature itself
     * links.
     */
    internal var features: List<Any> = emptyList()
    private var feature: ControlFeature? = null
    internal var coroutineJob: Job? = null

    /**
     * Main-looper handler, so the ticker runs on the UI thread where it reads and changes views.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reschedules itself every 100 ms while attached; tickerForHideControl counts the runs in
     * which the controls are shown and idle.
     */
    private val hideTicker = object : Runnable {
        override fun run() {
            // Returning before the repost ends the loop once detached; onAttachedToWindow starts
            // it again.
            if (!isAttachedToWindow) return
            // Reposted before the checks, so each early return below still keeps the loop going.
            handler.postDelayed(this, 100)

            // 控制view未显示时不计数
            if (!controllerAppear) {
                tickerForHideControl = 0
                return
            }
            // 如果投影播放正在进行，不隐藏
            if (isProjectionRunning()) {
                tickerForHideControl = 0
                return
            }
            // 时间轴拖动时, 不隐藏
            if (draggingProgress) {
                tickerForHideControl = 0
                return
            }
            // 播放暂停时, 不隐藏
            if (mVideoPause) {
                tickerForHideControl = 0
                return
            }
            // Example: controls shown and video playing, each 100 ms run adds one, and the 30th
            // run, about 3 s in, calls the hide. After a successful hide controllerAppear is
            // false, so the next run resets the count to 0.
            tickerForHideControl++
            if (tickerForHideControl == 30) {
                hideControlView(reason = "ticker for hide ControlView")
            }
        }
    }

    /**
     * Reset by the ticker's keep-shown cases, by a vetoed hide and at the end of a seek; public,
     * so callers can restart the countdown.
     */
    var tickerForHideControl = 0

    val projectionImage: ImageView
        get() = binding.projection

    internal val isLock: Boolean
        get() = locked

    internal val isControllerAppear: Boolean
        get() = controllerAppear

    internal val isVideoPaused: Boolean
        get() = mVideoPause

    internal var pendingCount = 0

    /**
     * Reads the live paused state from the player each time; false when there is no delegate,
     * controller or value yet, so the UI then treats the video as playing.
     */
    private val mVideoPause: Boolean
        get() {
            return videoDelegate?.playerController?.pausedState?.value ?: false
        }

    /**
     * Null until the features manager reports Available, even if the feature is registered; after
     * that it is looked up again on every read.
     */
    internal val volumeBrightFeature: VolumeBrightnessFeature?
        get() {
            if (videoDelegate?.featuresManager?.state != FeatureState.Available) {
                return null
            }
            return videoDelegate?.featuresManager?.findFeature(VolumeBrightFeatureKey) as VolumeBrightnessFeature?
        }

    /**
     * Called from the projection button's tap; the play icon is refreshed one frame later via
     * post, and only when projection is playing.
     */
    private fun refreshOnStateChange(projectionFeature: ProjectionFeature) {
        if (projectionFeature.isPlaying()) {
            post { updatePlayButton() }
        }
    }

    /**
     * The feature stored under HideControlFeatureKey is cast to ProjectionFeature; hasFeature is
     * checked first so findFeature only runs for a registered key.
     */
    private fun isProjectionRunning(): Boolean {
        return videoDelegate?.featuresManager?.hasFeature(HideControlFeatureKey) == true &&
                (videoDelegate?.featuresManager?.findFeature(HideControlFeatureKey) as ProjectionFeature?)?.isPlaying() == true
    }

    /**
     * Set on the progress bar by initProgressView; it turns drag updates into listener callbacks
     * and time text, and the release into a seek.
     */
    internal val progressChangeListener = object : OnProgressChangeListener {
        override fun onProgressChanged(progress: Long, fromUser: Boolean) {
            // The first update of a drag sets draggingProgress and fires onDragProgressStart
            // exactly once; later updates skip this block.
            if (!draggingProgress) {
                draggingProgress = true
                VideoLogger.info("DefaultControlView", "onDragProgressStart: progress=$progress")
                progressListeners.forEach { listener -> listener.onDragProgressStart(progress) }
            }

            // A drag on hidden controls shows them with animation, unless control display has been
            // turned off.
            if (!controllerAppear && canShowControlView) {
                showControlView(true, "user drag progress")
            }

            // Always true here after the block above. Each update goes to the listeners and
            // rewrites the time text; when the feature has a projectionCallback, the thumbnail box
            // is shown and the callback fills its image and texts for this position.
            if (draggingProgress) {
                progressListeners.forEach { listener -> listener.onDraggingProgress(progress) }
                setProgressTimeText(progress)
                feature?.projectionCallback?.let {
                    binding.thumbnailViewContainer.isVisible = true
                    it.invoke(
                        progress,
                        binding.thumbnailImage,
                        binding.thumbnailProgressText,
                        binding.thumbnailQuestionText,
                    )
                }
            }
        }

        // Runs on release. Drag state and thumbnail are cleared and listeners told first, so they
        // see the end even when no seek follows.
        override fun onProgressFinish(progress: Long) {
            VideoLogger.info("DefaultControlView", "onDragProgressEnd: progress=$progress")
            draggingProgress = false
            binding.thumbnailViewContainer.isVisible = false

            progressListeners.forEach { listener -> listener.onDragProgressEnd(progress) }

            statistics?.reportLanguageChanged(language)

            // 如果录屏正在进行
            if (isProjectionRunning()) {
                // While projection is playing or the quality panel is open, no seek happens and
                // the hide countdown is not reset.
                return
            }
            // 如果清晰度面板正在展示
            val qualityPanelShowing = videoDelegate?.featuresManager?.let { manager ->
                manager.hasFeature(QualityFeatureKey) &&
                        (videoDelegate?.featuresManager?.findFeature(QualityFeatureKey) as IQualityFeature?)?.isPanelShowing() == true
            } ?: false
            if (qualityPanelShowing) {
                return
            }
            // Seeks to the released position and resumes if paused, so a completed seek leaves the
            // video playing, then refreshes the icon; skipped without a controller.
            videoDelegate?.playerController?.let {
                it.seekTo(progress)
                if (mVideoPause) {
                    it.resume()
                }
                updatePlayButton()
            }
            // Restarts the 3 s hide countdown from the moment of release.
            tickerForHideControl = 0
        }
    }

    /**
     * Only swaps the icon; bind sets it to on when the subtitle feature links.
     */
    internal fun setSubtitleImage(isOn: Boolean) {
        binding.imageSubtitleButton.setImageResource(
            if (isOn) R.drawable.ic_episode_subtitle_on_new else R.drawable.ic_episode_subtitle_off_new,
        )
    }

    /**
     * Formats position and duration in ms as mm:ss/mm:ss. Example: progress 125000 and duration
     * 19000 give 02:05/00:19; minutes are not capped, so 6000000 ms gives 100:00. With no
     * controller, or a duration of 0 or less, the old text stays.
     */
    internal fun setProgressTimeText(progress: Long) {
        val duration = videoDelegate?.playerController?.getDuration() ?: 0L
        if (duration > 0L) {
            binding.progressTimeText.text = String.format(
                "%02d:%02d/%02d:%02d",
                progress / 1000 / 60,
                progress / 1000 % 60,
                duration / 1000 / 60,
                duration / 1000 % 60
            )
        }
    }

    /**
     * Wires this view to the delegate and the controller feature. Each optional button is shown
     * either because its key is in features or later when featuresManager links that feature.
     */
    fun bind(
        feature: ControlFeature,
        videoDelegate: VideoViewDelegate,
        features: List<Any>,
        progressListeners: ArrayList<ControlViewListener>,
    ) {
        this.feature = feature
        this.statistics = videoDelegate.statistics
        this.videoDelegate = videoDelegate

        this.features = features
        this.progressListeners = progressListeners

        // The initial shown state follows enableLockButton, and the root's visibility is set to
        // match without any animation.
        controllerAppear = feature.enableLockButton
        binding.root.isVisible = controllerAppear

        // 返回
        if (canShowBackButton) {
            // 处理刘海屏下横屏UI展示
            if (NotchCompatUtils.notchHeight.coerceAtLeast(0) > 0) {
                ViewMarginUtils.setLeftMargin(DimensionUtils.dp2px(25f), binding.backImage)
            }
            // The back tap only acts when the context is an Activity; otherwise it does nothing.
            ViewClickBinder.onClick(binding.backImage) {
                (context as? Activity)?.onBackPressed()
            }
            controlViews.add(binding.backImage)
        } else {
            binding.backImage.gone()
        }

        // 标题名称
        this.videoDelegate?.videoPlayData?.let { playData ->
            if (!playData.title.isNullOrBlank()) {
                // A null or blank title leaves the layout's default text in place.
                binding.titleText.text = this.videoDelegate?.videoPlayData?.title
            }
        }

        // The title joins controlViews even when the back button is hidden, so it still shows and
        // hides with the controls.
        controlViews.add(binding.titleText)

        // 设置播放/暂停 view
        videoDelegate.playerController.pausedState.observe(videoDelegate.viewLifecycleOwner) {
            // Observed with the delegate's view lifecycle owner, so the icon follows every pause
            // and resume, whatever caused it, while that lifecycle is active.
            updatePlayButton()
        }

        // Large screens get bigger buttons, 14sp texts and more spacing; sizes are set once here,
        // except the subtitle button, which is resized on each of its layout changes.
        if (ZebraVideoPlayerConfigManager.getConfig().isLargeScreen()) {
            // 返回按钮
            ViewSizeUpdater.setSize(DimensionUtils.dp2px(30f), DimensionUtils.dp2px(30f), binding.backImage)
            // 播放/暂停按钮
            ViewSizeUpdater.setSize(DimensionUtils.dp2px(26f), DimensionUtils.dp2px(26f), binding.playButton)
            // 投影按钮
            ViewSizeUpdater.setSize(DimensionUtils.dp2px(26f), DimensionUtils.dp2px(26f), binding.projection)
            // 清晰度按钮
            binding.textQualityButton.apply {
                ViewSizeUpdater.setSize(DimensionUtils.dp2px(56f), DimensionUtils.dp2px(31f), this)
                ViewSizeUpdater.setMargin(DimensionUtils.dp2px(24f), this)
                textSize = 14f
                setBackgroundResource(R.drawable.episode_shape_bg_speed_hd)
                // Lets the quality text shrink from 14 down to 8 in steps of 1 to fit the 56 by 31
                // dp button.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    this, 8, 14, 1, 1
                )
            }
            // 视频播放时间 00:00/00:19
            binding.progressTimeText.textSize = 14f
            // 视频播放倍速按钮
            ViewSizeUpdater.setSize(DimensionUtils.dp2px(56f), DimensionUtils.dp2px(31f), binding.textSpeedButton)
            binding.textSpeedButton.textSize = 14f
            binding.textSpeedButton.setBackgroundResource(R.drawable.episode_shape_bg_speed_hd)

            // 进度条
            ViewSizeUpdater.setMargins(binding.progressView, DimensionUtils.dp2px(70f), null, null, null)
            //  播放控制条
            binding.bottomContainer.setPadding(0, 0, 0, DimensionUtils.dp2px(15f))
            //锁屏等大小设置
            ViewSizeUpdater.setSize(DimensionUtils.dp2px(60f), DimensionUtils.dp2px(60f), binding.lockButton)

            // 大屏下调整字幕按钮尺寸
            binding.imageSubtitleButton.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
                ViewSizeUpdater.setSize(DimensionUtils.dp2px(26f), DimensionUtils.dp2px(26f), v)
            }
        }

        // The gesture handler is built around a ControlFeatures wrapper of this view and is not
        // kept in a field here.
        this.videoDelegate?.let { videoView ->
            videoWidth = videoView.videoTextureView?.width ?: 0
            VideoGestureHandler(videoView, ControlFeatures(this))
        }

        this.videoDelegate?.let { videoView ->
            var isHasSpeed = features.contains(SpeedFeatureKey)
            // The speed button starts visible only if its key was passed in; otherwise it appears
            // once the linked feature has at least one speed. isHasSpeed keeps the button from
            // being added to controlViews twice.
            binding.textSpeedButton.isVisible = isHasSpeed

            if (isHasSpeed) {
                controlViews.add(binding.textSpeedButton)
            }

            videoView.featuresManager.withFeature(SpeedFeatureKey) { speedFeature: ISpeedFeature ->
                // 有倍速数据时才展示倍速按钮
                if (!isHasSpeed && (speedFeature.getSpeeds()?.size ?: 0) > 0) {
                    isHasSpeed = true
                    binding.textSpeedButton.isVisible = true
                    controlViews.add(binding.textSpeedButton)
                }
                // A tap opens the speed list; the speed chosen becomes the button's label.
                ViewClickBinder.bindClick(binding.textSpeedButton, SpeedFeatureRefreshAction(videoView, speedFeature, this))
            }
        }

        this.videoDelegate?.let { videoView ->
            // The quality button's label, tap and visibility come from the quality feature, joined once every
            // feature has started (the quality feature may start after this view).
            videoView.playerScope.launch {
                videoView.featuresManager.withFeature(QualityFeatureKey, QualityFeatureLinker(Ref.BooleanRef(), this@DefaultControlView, videoView))
            }
        }

        this.videoDelegate?.let { videoView ->
            var isExistence = features.contains(DefaultProvider.instance)
            // The quality and language text buttons share one switch: both appear when
            // DefaultProvider.instance is in features or once that feature links, and isExistence
            // prevents a second add to controlViews.
            binding.textQualityButton.isVisible = isExistence
            binding.textLanguageButton.isVisible = isExistence

            if (isExistence) {
                controlViews.add(binding.textQualityButton)
                controlViews.add(binding.textLanguageButton)
            }
            videoView.featuresManager.withFeature(DefaultProvider.instance) { _: LifecycleAware ->
                if (!isExistence) {
                    isExistence = true
                    binding.textQualityButton.isVisible = true
                    binding.textLanguageButton.isVisible = true
                    controlViews.add(binding.textQualityButton)
                    controlViews.add(binding.textLanguageButton)
                }
            }
        }

        this.videoDelegate?.let { videoView ->
            // 字幕
            binding.imageSubtitleButton.isVisible = false
            videoView.featuresManager.withFeature(SubtitleFeatureKey) { subtitleFeature: StatefulCallback ->
                binding.imageSubtitleButton.isVisible = true
                setSubtitleImage(true)
                // A tap turns the subtitles on or off.
                ViewClickBinder.bindClick(binding.imageSubtitleButton, SubtitleToggleAction(subtitleFeature, this))
            }
        }

        this.videoDelegate?.let { videoView ->
            videoView.featuresManager.withFeature(HideControlFeatureKey) { projectionFeature: ProjectionFeature ->
                binding.projection.isVisible = true
                ViewClickBinder.onClick(binding.projection) {
                    refreshOnStateChange(projectionFeature)
                }
            }
            // Linking the projection tap and fast seek keys only writes a log line here.
            videoView.featuresManager.withFeature(ProjectionTapFeatureKey) { _: LifecycleAware ->
                VideoLogger.info("DefaultControlView", "link projection tap feature")
            }
        }

        this.videoDelegate?.let { videoView ->
            videoView.featuresManager.withFeature(FastSeekFeatureKey) { _: LifecycleAware ->
                VideoLogger.info("DefaultControlView", "link fast seek feature")
            }
        }

        // 播放按钮状态更新
        controlViews.add(binding.playButton)
        // The initial icon is pause while playing and play while paused; a tap toggles through
        // playVideo or pauseVideo, which refresh the icon.
        binding.playButton.apply {
            setImageResource(
                if (!mVideoPause) {
                    R.drawable.ic_all_icon_video_pause
                } else {
                    R.drawable.ic_all_icon_video_play
                }
            )
            ViewClickBinder.onClick(this) {
                // 暂停or播放
                if (mVideoPause) {
                    playVideo("用户点击播放按钮-播放")
                } else {
                    pauseVideo("用户点击播放按钮-暂停")
                }
            }
        }

        // Called after videoDelegate is set, so the 1 s time callback gets registered.
        initProgressView()
        initWithLockMode = this.feature?.enableDragPreview ?: false

        val lockButton = binding.lockButton
        // The lock UI only appears when lock mode is supported; each toggle keeps locked, the
        // progress bar's lock, gestureEnabled and seekEnabled in step.
        if (supportLockMode) {
            lockButton.visibility = View.VISIBLE
            // 处理刘海屏下横屏UI展示
            if (NotchCompatUtils.notchHeight.coerceAtLeast(0) > 0) {
                ViewMarginUtils.setLeftMargin(DimensionUtils.dp2px(25f), lockButton)
            }
            if (initWithLockMode) { // 默认锁定模式
                // hideControlView returns at once when the view is not attached or the controls
                // are not shown, so at bind time the hide below only runs when both hold.
                locked = true
                lockButton.setImageResource(R.drawable.ic_all_video_lock_line)
                hideControlView(reason = "\u9501\u5b9a click lock button to hide")
                binding.progressView.setLocked(true)
                gestureEnabled = false
                seekEnabled = false
            }

            ViewClickBinder.onClick(lockButton) {
                // Each tap flips the lock: locking hides the controls and turns gestures and
                // seeking off, unlocking shows them and turns both back on.
                locked = !locked
                // 切换为锁屏状态
                if (locked) {
                    lockButton.setImageResource(R.drawable.ic_all_video_lock_line)
                    hideControlView(reason = "\u9501\u5b9a click lock button to hide")
                    binding.progressView.setLocked(true)
                    gestureEnabled = false
                    seekEnabled = false
                } else {
                    lockButton.setImageResource(R.drawable.ic_all_video_unlock_line)
                    showControlView(true, "\u89e3\u9501 click lock button to show")
                    binding.progressView.setLocked(false)
                    gestureEnabled = true
                    seekEnabled = true
                }
            }
        } else {
            lockButton.visibility = View.GONE
        }
    }

    /**
     * Can run without a delegate; the listener and default text are set either way, but the 1 s
     * position callback is only registered when a controller already exists.
     */
    fun initProgressView() {
        initialized = true
        binding.progressView.setOnProgressChangeListener(progressChangeListener)
        binding.progressTimeText.text = defaultTimeText
        controlViews.add(binding.progressTimeText)

        videoDelegate?.playerController?.let { playerController ->
            playerController.addProgressCallback(1000L) {
                // Every 1000 ms the current position is written, except during a drag, when the
                // drag position owns the label.
                if (!draggingProgress) {
                    setProgressTimeText(playerController.getCurrentPosition())
                }
            }
        }
    }

    internal var initialized = true

    /**
     * Set by the lock button or by bind; showControlView and hideControlView read it to choose the
     * locked layout.
     */
    internal var locked = false

    /**
     * Listeners hear the double tap first, then playback toggles, then hidden controls are shown.
     */
    fun onDoubleClick() {
        progressListeners.forEach {
            it.onControlViewDoubleClick()
        }

        // 当前的播放状态（暂停或播放中）
        // true：暂停中   false：播放中
        if (mVideoPause) {
            playVideo("\u7528\u6237\u53cc\u51fb\u5c4f\u5e55-\u64ad\u653e")
            statistics?.let {
                videoDelegate?.playerController?.getCurrentPosition()
            }
        } else {
            pauseVideo("\u7528\u6237\u53cc\u51fb\u5c4f\u5e55-\u6682\u505c")
            statistics?.let {
                videoDelegate?.playerController?.getCurrentPosition()
            }
        }

        if (!controllerAppear) {
            showControlView(true, "user onDoubleClick")
        }
    }

    /**
     * Logs the reason; without a controller nothing else happens, not even an icon change.
     */
    fun pauseVideo(action: String) {
        VideoLogger.info("DefaultControlView", "invoke pauseVideo: reason=$action")
        videoDelegate?.playerController?.let { playerController ->
            VideoLogger.info("DefaultControlView", "pauseVideo: Success, pause video")
            playerController.pause()
            updatePlayButton()
        }
    }

    /**
     * Resumes a player that has started, otherwise starts it with true; the icon is then refreshed
     * from the paused state.
     */
    fun playVideo(action: String) {
        VideoLogger.info("DefaultControlView", "invoke playVideo: reason=$action")
        videoDelegate?.playerController?.let { playerController ->
            if (playerController.isStarted()) {
                VideoLogger.info("DefaultControlView", "playVideo: Success, resume video")
                playerController.resume()
            } else {
                VideoLogger.info("DefaultControlView", "playVideo: Success, prepareAndStart video")
                playerController.start(true)
            }
            updatePlayButton()
        }
    }

    /**
     * Skipped while detached; the icon follows the player's paused state as read now.
     */
    fun updatePlayButton() {
        if (!isAttachedToWindow) {
            return
        }
        binding.playButton.setImageResource(
            if (mVideoPause) {
                R.drawable.ic_all_icon_video_play
            } else {
                R.drawable.ic_all_icon_video_pause
            }
        )
    }

    /**
     * Same icons as updatePlayButton, but chosen by the caller's flag instead of the player state.
     */
    fun updatePlayButtonState(isPlaying: Boolean) {
        if (!isAttachedToWindow) {
            return
        }
        binding.playButton.setImageResource(
            if (isPlaying) {
                R.drawable.ic_all_icon_video_pause
            } else {
                R.drawable.ic_all_icon_video_play
            }
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The ticker first runs 200 ms after attach, then repeats every 100 ms.
        handler.postDelayed(hideTicker, 200)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the pending run so the loop stops; a run already executing also stops at its
        // attached check.
        handler.removeCallbacks(hideTicker)
    }

    /**
     * Can only show the speed button, and only when the feature has at least one speed; it never
     * hides it.
     */
    fun resetSpeedButtonVisible() {
        videoDelegate?.featuresManager?.withFeature(SpeedFeatureKey) { speedFeature: ISpeedFeature ->
            if ((speedFeature.getSpeeds()?.size ?: 0) > 0) {
                setSpeedButtonVisible(true)
            }
        }
    }

    /**
     * Does nothing while detached or already shown; withAnimation picks 200 ms or a near-instant
     * 10 ms. Shadows fade in, then the locked or full layout slides in, and listeners get
     * onControlViewShow.
     */
    fun showControlView(withAnimation: Boolean, reason: String) {
        if (!isAttachedToWindow) {
            return
        }
        VideoLogger.info(
            "DefaultControlView",
            "showControlView, withAnimation=$withAnimation isControllerAppear=$controllerAppear reason=$reason"
        )
        if (controllerAppear) {
            return
        }
        controllerAppear = true
        binding.root.isVisible = true
        val animDuration = if (withAnimation) {
            // 显示/隐藏时的动画时长
            200L
        } else {
            10L
        }

        // With keyframes 0, 1, 1 the alpha reaches 1 halfway through and holds there.
        ObjectAnimator.ofFloat(binding.topShadow, View.ALPHA, 0f, 1f, 1f).setDuration(animDuration).start()
        ObjectAnimator.ofFloat(binding.bottomShadow, View.ALPHA, 0f, 1f, 1f).setDuration(animDuration).start()

        // Locked: every view in controlViews is gone and only the progress bar, node container and
        // lock button slide in. The progress bar ends translated down by its bottom margin, not at
        // 0: height 40 and bottomMargin 10 move it from 50 to 10.
        if (supportLockMode && locked) {
            //锁定模式
            controlViews.forEach { view ->
                view.visibility = View.GONE
            }
            // 播放栏
            ObjectAnimator.ofFloat(
                binding.progressView,
                View.TRANSLATION_Y,
                (binding.progressView.height + (binding.progressView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin).toFloat(),
                (binding.progressView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin.toFloat()
            ).setDuration(animDuration).start()

            // 调速栏
            ObjectAnimator.ofFloat(
                binding.nodeContainer,
                View.TRANSLATION_Y,
                (binding.nodeContainer.height + binding.progressView.height + (binding.progressView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin).toFloat(),
                (binding.progressView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin.toFloat()
            ).setDuration(animDuration).start()

            // 锁屏按钮
            val margin = (binding.lockButton.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
            // The lock button slides in from the left by its width plus left margin; width 60 and
            // margin 25 start it at -85.
            ObjectAnimator.ofFloat(
                binding.lockButton,
                View.TRANSLATION_X,
                -(binding.lockButton.width + margin).toFloat(),
                0f
            ).setDuration(animDuration).start()
        } else {
            // Unlocked: every view in controlViews becomes visible, and each bar slides from just
            // past its edge back to 0.
            controlViews.forEach { view ->
                view.visibility = View.VISIBLE
            }
            // 顶栏
            ObjectAnimator.ofFloat(
                binding.topContainer,
                View.TRANSLATION_Y,
                -binding.topContainer.height.toFloat(),
                0f
            ).setDuration(animDuration).start()

            // 底栏
            ObjectAnimator.ofFloat(
                binding.bottomContainer,
                View.TRANSLATION_Y,
                binding.bottomContainer.height.toFloat(),
                0f
            ).setDuration(animDuration).start()

            // 进度栏
            ObjectAnimator.ofFloat(
                binding.progressView,
                View.TRANSLATION_Y,
                (binding.progressView.height + (binding.progressView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin).toFloat(),
                0f
            ).setDuration(animDuration).start()

            // 音节容器
            ObjectAnimator.ofFloat(
                binding.nodeContainer,
                View.TRANSLATION_Y,
                (binding.nodeContainer.height + (binding.nodeContainer.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin).toFloat(),
                0f
            ).setDuration(animDuration).start()

            // 锁屏按钮
            if (supportLockMode) {
                val margin = (binding.lockButton.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
                ObjectAnimator.ofFloat(
                    binding.lockButton,
                    View.TRANSLATION_X,
                    -(binding.lockButton.width + margin).toFloat(),
                    0f
                ).setDuration(animDuration).start()
            }
        }
        // Listeners are only told when the show actually ran, never on the early returns.
        progressListeners.forEach { listener ->
            listener.onControlViewShow()
        }
    }

    /**
     * Returns early while detached, during a drag, when already hidden, or on a veto. fromFeature
     * keeps the root visible after the slide-out.
     */
    fun hideControlView(
        withAnimation: Boolean = true,
        reason: String,
        fromFeature: Boolean = false
    ) {
        if (!isAttachedToWindow) {
            return
        }
        VideoLogger.info(
            "DefaultControlView",
            "hideControlView, withAnimation=$withAnimation isDraggingProgress=$draggingProgress isControllerAppear=$controllerAppear reason = $reason"
        )
        if (draggingProgress) {
            return
        }
        if (!controllerAppear) {
            return
        }
        // Any listener can veto the hide. The first one that intercepts stops the animations and
        // the onControlViewHide calls below, and the ticker counts its 3 s again.
        for (listener in progressListeners) {
            val response = listener.onInterceptControlViewHide()
            if (response.intercept) {
                VideoLogger.warn("DefaultControlView", "hideControlViewWithAnimation is intercept, reason = ${response.reason}")
                tickerForHideControl = 0
                return
            }
        }
        // Cleared before the animations start, so a show during the slide-out is not ignored as
        // already shown.
        controllerAppear = false

        val animDuration = if (withAnimation) {
            200L
        } else {
            10L
        }

        ObjectAnimator.ofFloat(binding.topShadow, View.ALPHA, 1f, 0f).setDuration(animDuration).start()
        ObjectAnimator.ofFloat(binding.bottomShadow, View.ALPHA, 1f, 0f).setDuration(animDuration).start()

        // Locked: the views in controlViews vanish at once and the bars slide out; this branch
        // never hides the root.
        if (supportLockMode && locked) {
            controlViews.forEach { view ->
                view.visibility = View.GONE
            }
            // 播放栏
            binding.progressView.post {
                // Runs in a later main-thread message than the hide call, so height and margins
                // are read after the current message finishes.
                ObjectAnimator.ofFloat(
                    binding.progressView,
                    View.TRANSLATION_Y,
                    (binding.progressView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin.toFloat(),
                    (binding.progressView.height + (binding.progressView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin).toFloat()
                ).setDuration(animDuration).start()
            }

            // 调速栏
            binding.nodeContainer.post {
                ObjectAnimator.ofFloat(
                    binding.nodeContainer,
                    View.TRANSLATION_Y,
                    (binding.progressView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin.toFloat(),
                    (binding.nodeContainer.height + binding.progressView.height + (binding.progressView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin).toFloat()
                ).setDuration(animDuration).start()
            }

            // 锁屏按钮
            ObjectAnimator.ofFloat(
                binding.lockButton,
                View.TRANSLATION_X,
                0f,
                -(binding.lockButton.width + (binding.lockButton.layoutParams as ViewGroup.MarginLayoutParams).leftMargin).toFloat()
            ).setDuration(animDuration).start()
        } else {
            // 顶栏
            binding.topContainer.post {
                ObjectAnimator.ofFloat(
                    binding.topContainer,
                    View.TRANSLATION_Y,
                    0f,
                    -binding.topContainer.height.toFloat()
                ).setDuration(animDuration).start()
            }

            // 底栏
            binding.bottomContainer.post {
                ObjectAnimator.ofFloat(
                    binding.bottomContainer,
                    View.TRANSLATION_Y,
                    0f,
                    binding.bottomContainer.height.toFloat()
                ).setDuration(animDuration).start()
            }

            // 进度栏
            binding.progressView.post {
                ObjectAnimator.ofFloat(
                    binding.progressView,
                    View.TRANSLATION_Y,
                    (binding.progressView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin.toFloat(),
                    (binding.progressView.height + (binding.progressView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin).toFloat()
                ).setDuration(animDuration).start()
            }

            // 音节容器
            binding.nodeContainer.post {
                ObjectAnimator.ofFloat(
                    binding.nodeContainer,
                    View.TRANSLATION_Y,
                    (binding.nodeContainer.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin.toFloat(),
                    (binding.nodeContainer.height + (binding.nodeContainer.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin).toFloat()
                ).setDuration(animDuration).start()
            }

            // 锁屏按钮
            if (supportLockMode) {
                ObjectAnimator.ofFloat(
                    binding.lockButton,
                    View.TRANSLATION_X,
                    0f,
                    -(binding.lockButton.width + (binding.lockButton.layoutParams as ViewGroup.MarginLayoutParams).leftMargin).toFloat()
                ).setDuration(animDuration).start()
            }

            // After the animation time the root is hidden, unless the controls were shown again
            // meanwhile or the hide came from a feature; without a player scope the root stays
            // visible.
            videoDelegate?.playerScope?.launch {
                // 动画结束后隐藏整个控制view
                delay(animDuration)
                if (!controllerAppear && !fromFeature) {
                    binding.root.isVisible = false
                }
            }
        }

        // Reached by every hide that was not skipped or vetoed, in both layouts.
        for (listener in progressListeners) {
            listener.onControlViewHide()
        }
    }

    fun setSpeedButtonVisible(isVisible: Boolean) {
        binding.textSpeedButton.isVisible = isVisible
    }

    /**
     * The change is applied inside the subtitle feature's withFeature callback, so it only takes
     * effect through that link.
     */
    fun setSubtitleButtonVisible(visible: Boolean) {
        videoDelegate?.featuresManager?.withFeature(SubtitleFeatureKey) { _: LifecycleAware ->
            binding.imageSubtitleButton.isVisible = visible
        }
    }
}
