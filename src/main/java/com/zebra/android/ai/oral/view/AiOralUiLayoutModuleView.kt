/*
 * Arranges the pieces of an oral-practice class screen: the web app page, the student camera view
 * and a teacher module. It switches between a bordered 2:1 default layout and a full-screen layout
 * by moving the web-app root between containers. `initUiLayout` sizes the base container, starts
 * the initial default layout, and then watches the room layout use case to pick the room and
 * web-app background colors and images. Teacher playback calls are handed to a lazily built
 * `FullScreenRiveTeacherModuleView`. When replay recording is on, a `ReplayRecordMode` applier
 * handles the layout switches instead.
 */
package com.zebra.android.ai.oral.view

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.vallenix.android.zebraenglish.util.image.loadResource
import com.vallenix.android.zebraenglish.util.image.loadFile
import com.vallenix.android.zebraenglish.util.ui.setRoundCorners
import com.zebra.android.ai.oral.R
import com.zebra.android.ai.oral.aiOralResourceCache
import com.zebra.android.ai.oral.data.MicrophonePosition
import com.zebra.android.ai.oral.data.UiLayoutPosition
import com.zebra.android.ai.oral.data.UiLayoutRiveInfo
import com.zebra.android.ai.oral.databinding.AiOralWebappModuleViewBinding
import com.zebra.android.ai.oral.databinding.FullscreenWebContainerLayoutBinding
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.AiOralLayoutView
import com.zebra.android.ai.oral.presenter.UseCaseHolderPresenter
import unnamed.AppContextHolder
import unnamed.BizLoggable
import unnamed.BizTag
import unnamed.IRoomState
import unnamed.MicPositionLayout
import unnamed.RouterLogUtils
import unnamed.StudentMicStateUseCase
import unnamed.addLayoutCallback
import unnamed.detachFromParent
import unnamed.dp
import unnamed.recycleLoad
import unnamed.removeRoundCorners
import unnamed.resumeSafely
import unnamed.ViewSizeUpdater.updateHeight
import unnamed.ViewSizeUpdater.updateWidth

class AiOralUiLayoutModuleView(
    private val rootLayout: ConstraintLayout,
    private val roomBackgroundIv: ImageView,
    private val baseContainer: ConstraintLayout,
    private val webAppContainer: FrameLayout,
    private val webAppBinding: AiOralWebappModuleViewBinding,
    private val studentContainer: FrameLayout,
    private val studentVideoView: ConstraintLayout,
    private val fullscreenWebContainer: FullscreenWebContainerLayoutBinding,
    private val commonViewModel: UseCaseHolderPresenter,
    private val roomStateUseCase: IRoomState,
    private val micStateUseCase: StudentMicStateUseCase,
    extraCornerViews: List<View>,
    replayRecording: Boolean,
) : AiOralLayoutView, BizLoggable {
    // Views whose corners are rounded in the default layout and squared in the full-screen layout.
    private val cornerViews = listOf<View>(webAppContainer) + extraCornerViews
    override val bizTag: BizTag = RouterLogUtils()
    /**
     * This is a getter, so the density is read from the app context on every access and is not
     * cached.
     */
    private val density get() = AppContextHolder.getAppContext().resources.displayMetrics.density
    /**
     * This is the root width minus a 20dp inset on each side, and it is fixed on first access, so
     * it must be read after the root is laid out. With a density of 2 and a width of 1000px, it is
     * 1000 − 40·2 = 920px.
     */
    private val rootRealWidth by lazy {
        rootLayout.width - (20 * density).toInt() * 2
    }
    /**
     * This is the root height minus the same 20dp inset on each side. It is also frozen on first
     * access.
     */
    private val rootRealHeight by lazy {
        rootLayout.height - (20 * density).toInt() * 2
    }
    private val baseContainerRatio by lazy {
        computeBaseContainerRatio()
    }
    // The class page's web view, as its fully transparent web-app view lays it out.
    private val webView by lazy { webAppBinding.root.findViewById<WebView>(R.id.web_view) }
    /**
     * This is non-null only when the view is built for replay recording, and `awaitInitBase` picks
     * the initial layout path based on it.
     */
    override val replayRecordMode = if (replayRecording) {
        ReplayRecordMode()
    } else {
        null
    }

    /**
     * Routes both layout switches through a `ReplayRecordingWebAppLayoutApplier`. The
     * corner-rounding step and `updateDefaultLayoutChildren` are passed in as callbacks, so the
     * corner rules match the normal path.
     */
    inner class ReplayRecordMode {
        private val layoutApplier by lazy {
            ReplayRecordingWebAppLayoutApplier(
                rootLayout,
                webView,
                webAppBinding.root,
                webAppContainer,
                fullscreenWebContainer.webViewContainer,
                { message: String -> logger().info(message) },
            )
        }

        suspend fun adjustFullScreenLayoutForReplayRecording() {
            logger().info("adjustFullScreenLayout")
            layoutApplier.adjustFullScreenLayout {
                cornerViews.forEach { setRoundCorners(0, it) }
            }
        }

        suspend fun adjustDefaultLayoutForReplayRecording() {
            logger().info("adjustDefaultLayout")
            layoutApplier.adjustDefaultLayout(
                {
                    cornerViews.forEach { setRoundCorners(defaultRadiusDp, it) }
                },
                ::updateDefaultLayoutChildren,
            )
        }

        /**
         * Failures of the initial layout are logged and swallowed so init can go on. Cancellation
         * is rethrown so that cancelling the scope still stops the coroutine.
         */
        suspend fun adjustDefaultLayoutWhenInitBase() {
            runCatching {
                adjustDefaultLayoutForReplayRecording()
            }.onFailure {
                if (it is CancellationException) throw it
                logger().warn(it, "Initial replay-recording WebApp layout did not settle")
            }
        }
    }

    private val studentAbsentIv by lazy {
        studentVideoView.findViewById<ImageView>(R.id.studentAbsentIv)
    }

    /**
     * If the usable area is at least 2:1, the base is height-limited and the reference is the
     * height. Otherwise the reference is half the width. The radius is reference / int(492dp) ·
     * 16, truncated. For example, with density 2 and 920×400: the ratio is 2.3, so 400 / 984 · 16
     * = 6.5, which gives 6.
     */
    private val defaultRadiusDp: Int by lazy {
        val width = if (baseContainerRatio >= 2f) {
            rootRealHeight.toFloat()
        } else {
            (rootRealWidth / 2f).toInt().toFloat()
        }
        (width / (492 * density).toInt() * 16).toInt()
    }

    private val teacherModuleView by lazy {
        FullScreenRiveTeacherModuleView(
            rootLayout,
            webAppBinding,
            commonViewModel,
            roomStateUseCase,
            micStateUseCase,
        )
    }

    /**
     * This method and the four that follow forward straight to the teacher module, and stopping a
     * replay only clears the teacher.
     */
    override fun onReplaySpeedChanged(speed: Float) {
        teacherModuleView.onReplaySpeedChanged(speed)
    }

    override fun pause() {
        teacherModuleView.pause()
    }

    override fun stopReplay() {
        teacherModuleView.clearRiveTeacher()
    }

    override fun resetViews() {
        teacherModuleView.resetViews()
    }

    override fun resume() {
        teacherModuleView.resume()
    }

    override fun applyLayout(
        scene: String,
        position: UiLayoutPosition,
        microphonePosition: MicrophonePosition,
        riveFile: File,
        riveInfo: UiLayoutRiveInfo
    ) {
        // The layout call only updates the teacher. The student camera is placed separately
        // through `setStudentCameraPosition`.
        teacherModuleView.setRiveTeacher(scene, position, microphonePosition, riveFile, riveInfo)
    }

    override fun setStudentCameraPosition(
        position: UiLayoutPosition,
        microphonePosition: MicrophonePosition
    ) {
        logger().info("setStudentCameraPosition")
        val container = studentVideoView
        // The video view is removed from its current parent first, because a view can only have
        // one parent before it is added to another.
        container.detachFromParent()
        // 根据摄像头位置调整视频显示位置
        val wrapContainer = if (position.webviewIsFront) {
            webAppBinding.backContainer
        } else {
            webAppBinding.frontContainer
        }
        // The position width and height are in dp and are converted to pixels here.
        wrapContainer.addView(
            container,
            (position.width * density).toInt(),
            (position.height * density).toInt()
        )
        val cardParams = container.layoutParams as ConstraintLayout.LayoutParams
        cardParams.apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            // The view is constrained to all four parent edges, so a margin on one side shifts its
            // center by only half the margin. The offset is therefore doubled. For example,
            // `centerOffsetX` 10 at density 2 gives `marginStart` 40px, which moves the center
            // 20px (10dp).
            bottomMargin = (position.centerOffsetY * density).toInt() * 2
            marginStart = (position.centerOffsetX * density).toInt() * 2
        }
        container.layoutParams = cardParams
        // A placeholder comes from the resource cache only if a URL is given and its local file
        // exists. Otherwise the bundled leave-room drawable is shown.
        val img = position.placeholderImageUrl?.let { aiOralResourceCache().localFile(it) }
        if (img != null && img.exists()) {
            studentAbsentIv.loadFile(img, R.drawable.ai_oral_student_leave_room_ic)
        } else {
            loadResource(studentAbsentIv, R.drawable.ai_oral_student_leave_room_ic)
        }
        val radius = position.cornerRadius
        // A zero or negative radius squares the corners instead of rounding them with a zero
        // radius.
        if (radius <= 0f) {
            container.removeRoundCorners()
        } else {
            setRoundCorners(radius.toInt(), container)
        }

        // The mic icon and level views are optional, so each is repositioned only if it is found.
        // The layout params are assigned back so the change takes effect.
        container.findViewById<ImageView>(R.id.micIcon)?.apply {
            val lp = layoutParams as ConstraintLayout.LayoutParams
            MicPositionLayout.applyIcon(lp, microphonePosition)
            layoutParams = lp
        }
        container.findViewById<ImageView>(R.id.micLevel)?.apply {
            val lp = layoutParams as ConstraintLayout.LayoutParams
            MicPositionLayout.applyLevel(lp, microphonePosition)
            layoutParams = lp
        }
    }

    override suspend fun adjustFullScreenLayout() {
        logger().info("adjustFullScreenLayout")
        // The view work runs on the main thread. The coroutine suspends until the web view reports
        // a layout after being moved, so callers can rely on its new size.
        withContext(Dispatchers.Main.immediate) {
            suspendCancellableCoroutine<Unit> { continuation ->
                // 去除圆角
                cornerViews.forEach {
                    setRoundCorners(0, it)
                }
                // 设置 webView 父容器为全屏
                val webAppRoot = webAppBinding.root
                webAppRoot.detachFromParent()
                // The callback is registered before the root is re-added to the full-screen
                // container. Resuming is posted from the callback so that the logged width and
                // height come after that pass. `resumeSafely` is used in case the callback fires
                // more than once.
                webView.addLayoutCallback {
                    webView.post {
                        logger().info("window size: ${webView.width} x ${webView.height}")
                        continuation.resumeSafely(Unit)
                    }
                }
                fullscreenWebContainer.webViewContainer.addView(webAppRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
    }

    override suspend fun adjustDefaultLayout() {
        logger().info("adjustDefaultLayout")
        // This mirrors `adjustFullScreenLayout`, but it rounds the corners and puts the web-app
        // root back into `webAppContainer`.
        withContext(Dispatchers.Main.immediate) {
            suspendCancellableCoroutine<Unit> { continuation ->
                // 设置圆角
                cornerViews.forEach {
                    setRoundCorners(defaultRadiusDp, it)
                }
                // 设置 webView 显示区域
                val webAppRoot = webAppBinding.root
                webAppRoot.detachFromParent()
                webView.addLayoutCallback {
                    webView.post {
                        logger().info("window size: ${webView.width} x ${webView.height}")
                        continuation.resumeSafely(Unit)
                    }
                }
                webAppContainer.addView(webAppRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // This runs after the web-app root has been re-added, so the student view and mic
                // icons return to their default spots within the same main-thread step.
                updateDefaultLayoutChildren()
            }
        }
    }

    private fun updateDefaultLayoutChildren() {
        val container = studentVideoView
        // Undoes `setStudentCameraPosition`. The video fills `studentContainer` with square
        // corners and shows the default leave-room image, even if a cached placeholder was shown
        // before.
        container.detachFromParent()
        container.removeRoundCorners()
        studentContainer.addView(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        loadResource(studentAbsentIv, R.drawable.ai_oral_student_leave_room_ic)

        container.findViewById<ImageView>(R.id.micIcon)?.let {
            val lp = it.layoutParams as ConstraintLayout.LayoutParams
            // A width of 0 with a percent width makes the icon 8.6% of its parent's width, with a
            // 12dp bottom margin. The level view below uses 7% with 12dp end and bottom margins.
            lp.width = 0
            lp.matchConstraintPercentWidth = 0.086f
            lp.setMargins(lp.marginStart, lp.topMargin, lp.marginEnd, 12f.dp)
            it.layoutParams = lp
        }

        container.findViewById<ImageView>(R.id.micLevel)?.let {
            val lp = it.layoutParams as ConstraintLayout.LayoutParams
            lp.width = 0
            lp.matchConstraintPercentWidth = 0.07f
            lp.setMargins(lp.marginStart, lp.topMargin, 12f.dp, 12f.dp)
            it.layoutParams = lp
        }

        // The teacher views are reset whenever the default layout is restored.
        teacherModuleView.resetViews()
    }

    // Aspect ratio (width / height) of the usable root area.
    private fun computeBaseContainerRatio(): Float {
        return rootRealWidth.toFloat() / rootRealHeight.toFloat()
    }

    private suspend fun awaitInitBase() {
        // In replay recording, a failed initial layout is logged and does not throw. On the normal
        // path, any failure propagates.
        replayRecordMode?.adjustDefaultLayoutWhenInitBase() ?: adjustDefaultLayout()
    }

    fun init(lifecycleOwner: LifecycleOwner) {
        // Posting to the root runs initialization from its message queue, after the root has been
        // attached, so that the lazy sizes read real dimensions. The runnable receives the
        // lifecycle scope and this view.
        rootLayout.post(UiLayoutInitRunnable(lifecycleOwner.lifecycleScope, this))
    }

    /**
     * Sizes the base container, places the page in its default layout and follows the layout's
     * background and the teacher for as long as the caller's coroutine runs.
     */
    suspend fun initUiLayout() = coroutineScope {
        // `scope` is kept so the flows below can be launched into this `coroutineScope`.
        // `coroutineScope` does not return until every child ends.
        val scope = this
        // layout: resolve the lazy sizes before the base container is resized
        defaultRadiusDp
        val width = rootRealWidth
        val height = rootRealHeight
        // The base container is kept at exactly 2:1 and fitted inside the usable area. For
        // example, 920×400 has a ratio of 2.3, so the height is 400 and the width is 800. 920×500
        // has a ratio of 1.84, so the width is 920 and the height is 460.
        if (baseContainerRatio >= 2f) {
            updateHeight(height, baseContainer)
            updateWidth((height * 2f).toInt(), baseContainer)
        } else {
            updateWidth(width, baseContainer)
            updateHeight((width / 2f).toInt(), baseContainer)
        }
        // The initial default layout runs in its own child coroutine, so the background and
        // teacher collectors start without waiting for the web view to settle.
        launch {
            awaitInitBase()
        }

        // background and webapp layout changed
        commonViewModel.roomLayoutUseCase.run {
            // background color
            combine(layout, backgroundColor()) { layout, backgroundColor ->
                layout to backgroundColor
            }.onEach { (layout, backgroundColor) ->
                when (layout) {
                    "triple_split" -> {
                        // In the split layout, the color goes on the room background and the
                        // web-app background is cleared. In the "full" layout it is the other way
                        // round, and any other layout clears both.
                        roomBackgroundIv.setBackgroundColor(backgroundColor)
                        webAppBinding.webappBackground.setBackgroundColor(Color.TRANSPARENT)
                    }

                    "full" -> {
                        roomBackgroundIv.setBackgroundColor(Color.TRANSPARENT)
                        webAppBinding.webappBackground.setBackgroundColor(backgroundColor)
                    }

                    else -> {
                        roomBackgroundIv.setBackgroundColor(Color.TRANSPARENT)
                        webAppBinding.webappBackground.setBackgroundColor(Color.TRANSPARENT)
                    }
                }
            }.launchIn(scope)
            // background image
            combine(layout, imageUrl()) { layout, url ->
                logger().info("layout: $layout, imgUrl: $url")
                layout to url
            }.onEach { (layout, url) ->
                if (url != null && url.isNotEmpty()) {
                    if (layout == "triple_split") {
                        // In the split layout, the room background image is used. It prefers the
                        // cached local file and falls back to a Glide network load of the URL.
                        val useFile = aiOralResourceCache().localFile(url)
                        if (useFile != null && useFile.exists()) {
                            roomBackgroundIv.loadFile(useFile)
                        } else {
                            Glide.with(roomBackgroundIv).load(url).into(roomBackgroundIv)
                        }
                        webAppBinding.webappBackground.setImageDrawable(null)
                    } else if (layout == "full") {
                        // In the full layout, the room background goes back to the `recycleLoad`
                        // source. The cached file or the URL is then loaded into the web-app
                        // background.
                        roomBackgroundIv.recycleLoad(commonViewModel.roomMetadataUseCase)
                        webAppBinding.webappBackground.run {
                            val vc = Glide.with(this)
                            aiOralResourceCache().localFile(url)?.takeIf { it.exists() }?.let { vc.load(it) } ?: vc.load(url)
                        }.listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Returning false lets Glide run its default failure handling for
                                // the target.
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Returning false below also lets Glide set the image into the
                                // target. The drawable is posted to the view's background as well,
                                // so it ends up both as the background and as the image.
                                webAppBinding.webappBackground.run {
                                    post {
                                        background = resource
                                    }
                                }
                                return false
                            }

                        }).into(webAppBinding.webappBackground)
                    } else {
                        // Any other layout with a URL is treated the same as having no image.
                        roomBackgroundIv.recycleLoad(commonViewModel.roomMetadataUseCase)
                        webAppBinding.webappBackground.setImageDrawable(null)
                    }
                } else {
                    roomBackgroundIv.recycleLoad(commonViewModel.roomMetadataUseCase)
                    webAppBinding.webappBackground.setImageDrawable(null)
                }
            }.launchIn(scope)
        }
        // teacher
        teacherModuleView.init(scope)
    }
}
