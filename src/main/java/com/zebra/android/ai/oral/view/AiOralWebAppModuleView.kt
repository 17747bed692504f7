/*
 * Hosts a web-app module inside the given container and layers a web fragment, a video, an overlay
 * image, video stickers, a Rive countdown and a white flash in fixed stacking order. The video use
 * case drives restacking through two callbacks given to it at construction. Flash, hide and
 * countdown work runs on the container's lifecycle scope on the main thread, and results go back
 * to the caller as JSON with a boolean "finish". `runningAnimators`, `countdownAnimation` and
 * `replaySpeed` are shared so that `pause`, `resume` and speed changes reach animations already
 * running. `resetViews` releases the video, cancels any flash and clears the countdown.
 */
package com.zebra.android.ai.oral.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.rive.runtime.kotlin.core.Alignment
import app.rive.runtime.kotlin.core.Fit
import app.rive.runtime.kotlin.core.PlayableInstance
import com.vallenix.android.zebraenglish.util.image.loadBitmap
import com.zebra.android.ai.oral.R
import com.zebra.android.ai.oral.data.ImagePosition
import com.zebra.android.ai.oral.data.VideoSticker
import com.zebra.android.ai.oral.databinding.AiOralWebappModuleViewBinding
import com.zebra.android.ai.oral.getAiOralResourceCache
import com.zebra.android.ai.oral.usecase.VideoStickerUseCase
import com.zebra.android.ai.oral.usecase.WebAppVideoUseCase
import com.zebra.android.ai.oral.utils.VideoStickerModuleView
import com.zebra.android.ai.oral.webapp.AiOralWebAppFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.AlphaUpdateListener
import unnamed.AnimationCompletionListener
import unnamed.AnimatorRemovalListener
import unnamed.AiOralRoomSource
import unnamed.BizLoggable
import unnamed.BizTag
import unnamed.OralEngineState
import unnamed.RiveListenerAdapter
import unnamed.RoomInstructionView
import unnamed.WebAppModule
import unnamed.detachFromParent

class AiOralWebAppModuleView(
    private val containerView: FrameLayout,
    manager: FragmentManager,
    private val stickerCallback: OralEngineState,
    private val roomMetadataUseCase: AiOralRoomSource,
    private val webAppVideoUseCase: WebAppVideoUseCase,
    private val stickerUseCase: VideoStickerUseCase?
) : BizLoggable,
    WebAppModule {
    /**
     * The lookup runs once and its result is cached, even if it is null. With no owner, every
     * `lifecycleOwner?.lifecycleScope?.launch` below does nothing and its callback never fires.
     */
    private val lifecycleOwner by lazy { containerView.findViewTreeLifecycleOwner() }
    /**
     * One overlay is created once and reused. `showFlash` attaches it to the root and `hideFlash`
     * removes it again.
     */
    private val flashView by lazy {
        View(containerView.context).also {
            it.setBackgroundResource(R.color.white)
            it.alpha = 0f
        }
    }
    /**
     * One image view is reused. `setImagePosition` moves it between the back and front containers,
     * or detaches it.
     */
    val webAppImageView by lazy { ImageView(containerView.context) }
    private val videoStickerView by lazy {
        VideoStickerModuleView(
            area = VideoSticker.Area.KEYNOTE,
            owner = lifecycleOwner,
            container = binding.stickerContainer,
            stickerCallback = stickerCallback,
            stickerUseCase = stickerUseCase
        )
    }
    /**
     * The countdown view that is playing now, or null. `pause`, `resume` and the speed change act
     * on it, and it is replaced on each `showCountdown`.
     */
    private var countdownAnimation: AiOralRiveAnimationView? = null
    private var flashJob: Job? = null
    /**
     * `animateAlpha` adds each animator it starts here, so that `pause` and `resume` reach fades
     * in progress.
     */
    @JvmField
    val runningAnimators = mutableListOf<Animator>()
    override val bizTag = BizTagProvider()
    /**
     * Kept so that a countdown created after a speed change starts at that speed.
     */
    private var replaySpeed = 1f

    /**
     * Inflated and attached to `containerView` at construction. It is declared before `init`, so
     * it already exists when `init` uses it.
     */
    val binding = AiOralWebappModuleViewBinding.inflate(
        LayoutInflater.from(containerView.context), containerView, true
    )

    override val webAppFragment: AiOralWebAppFragment

    init {
        // `bringToFront` moves a child to the top, so the last call ends up topmost. In this
        // callback the video container is never raised, so it sinks below the background. The
        // flash, when attached, always stays above the countdown.
        webAppVideoUseCase.bindVideoContainer(binding.webAppVideoContainer, {
            binding.webappBackground.bringToFront()
            binding.backContainer.bringToFront()
            binding.webappFragmentContainer.bringToFront()
            binding.frontContainer.bringToFront()
            binding.stickerContainer.bringToFront()
            binding.countdownContainer.bringToFront()
            // The flash is raised only while it is attached to the root. Reading `flashView` here
            // creates it but does not add it to the tree.
            if (flashView.parent == binding.root) {
                flashView.bringToFront()
            }

            // Relayout and redraw are requested because raising children changes their drawing
            // order.
            binding.root.requestLayout()
            binding.root.invalidate()
        }, { isVideoFront ->
            binding.backContainer.bringToFront()
            // When true, the fragment container ends above the video. When false, the video ends
            // above the fragment container. In both cases the back container stays below both and
            // the front container stays above both.
            if (isVideoFront) {
                binding.webAppVideoContainer.bringToFront()
                binding.webappFragmentContainer.bringToFront()
            } else {
                binding.webappFragmentContainer.bringToFront()
                binding.webAppVideoContainer.bringToFront()
            }
            binding.frontContainer.bringToFront()
            binding.stickerContainer.bringToFront()
            binding.countdownContainer.bringToFront()
            if (flashView.parent == binding.root) {
                flashView.bringToFront()
            }

            binding.root.requestLayout()
            binding.root.invalidate()
        })

        val fragment = AiOralWebAppFragment().apply {
            setContainer(binding.webappFragmentContainer)
        }
        // The commit runs synchronously and is allowed after state is saved, so the fragment is
        // attached before `webAppFragment` is assigned.
        manager.beginTransaction()
            .replace(binding.webappFragmentContainer.id, fragment, "AiOralWebAppFragment")
            .commitNowAllowingStateLoss()
        webAppFragment = fragment
    }

    override fun showVideoSticker(show: Boolean, url: String?, time: Long?) {
        videoStickerView.showUrl(show, url, time)
    }

    override fun showFlash(callback: (JSONObject) -> Unit) {
        // The job is stored so that `resetViews` can cancel it. `runCatching` also catches the
        // `CancellationException`, so a cancelled flash reports finish false.
        flashJob = lifecycleOwner?.lifecycleScope?.launch(Dispatchers.Main.immediate) {
            runCatching {
                flashView.alpha = 0f

                // 从 parent 移除
                flashView.detachFromParent()
                // 添加到视图树中
                binding.root.addView(flashView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                // Fades from alpha 0 to 0.8 over 200 ms. The success callback fires only after the
                // fade resumes this coroutine.
                animateAlpha(flashView, 0.8f)
            }.onFailure {
                callback(JSONObject(mapOf("finish" to false)))
            }.onSuccess {
                callback(JSONObject(mapOf("finish" to true)))
            }
        }
    }

    override fun hideFlash(callback: (Unit) -> Unit) {
        // If the flash is not attached, this returns without calling the callback.
        if (flashView.parent == null) {
            return
        }
        lifecycleOwner?.lifecycleScope?.launch(Dispatchers.Main.immediate) {
            // Fades from the current alpha to 0 first, and only then removes the view, so the
            // overlay disappears smoothly.
            animateAlpha(flashView, 0f)
            binding.root.removeView(flashView)
            callback(Unit)
        }
    }

    override fun hideCountdown(callback: (Unit) -> Unit) {
        // The callback is called even when no countdown exists.
        lifecycleOwner?.lifecycleScope?.launch(Dispatchers.Main.immediate) {
            countdownAnimation?.run {
                stop()
                clearCountdown()
            }
            callback(Unit)
        }
    }

    override fun showCountdown(callback: (JSONObject) -> Unit) {
        lifecycleOwner?.lifecycleScope?.launch(Dispatchers.Main.immediate) {
            // 清理并停止现有的倒计时动画
            countdownAnimation?.run {
                stop()
                clearCountdown()
            }

            runCatching {
                val view = AiOralRiveAnimationView(containerView.context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }

                binding.countdownContainer.addView(view)
                view.speed = replaySpeed
                // On stop, the listener unregisters itself and posts the success callback to the
                // container. Any failure is reported through the `onFailure` branch below instead.
                view.registerListener(object : RiveListenerAdapter() {
                    override fun notifyPause(animation: PlayableInstance) {
                        this@AiOralWebAppModuleView.logger().info("notifyPause: ${animation.name}")
                    }

                    override fun notifyPlay(animation: PlayableInstance) {
                        this@AiOralWebAppModuleView.logger().info("notifyPlay: ${animation.name}")
                    }

                    override fun notifyStop(animation: PlayableInstance) {
                        this@AiOralWebAppModuleView.logger().info("notifyStop: ${animation.name}")

                        view.unregisterListener(this)

                        containerView.post {
                            callback(JSONObject(mapOf("finish" to true)))
                        }
                    }

                })

                // The view is stored before its bytes are loaded, so a hide, pause or speed change
                // during the read already acts on this view.
                countdownAnimation = view
                // The raw Rive file is read off the main thread, and playback then starts
                // automatically, scaled to cover and centered.
                val riveFileContentAsBytes = withContext(Dispatchers.IO) {
                    containerView.context.resources.openRawResource(R.raw.countdown).use { it.readBytes() }
                }
                countdownAnimation?.setRiveBytes(
                    riveFileContentAsBytes,
                    autoplay = true,
                    fit = Fit.COVER,
                    alignment = Alignment.CENTER
                )
            }.onFailure { ex ->
                logger().error(ex)
                callback(JSONObject(mapOf("finish" to false)))
                // Removes the half-built view so that a failed countdown leaves nothing in the
                // container.
                clearCountdown()
            }
        }
    }

    /**
     * 回放，改变速率
     */
    override fun onReplaySpeedChanged(speed: Float) {
        // Stored for future countdowns, then applied to the current countdown, the fragment's
        // media player and the sticker view.
        replaySpeed = speed
        countdownAnimation?.speed = speed
        logger().info("onReplayChangeSpeedChanged: $speed")
        webAppFragment.mediaPlayerUseCase.setPlayRate(speed)
        videoStickerView.setSpeed(speed)
    }

    override fun pause() {
        runningAnimators.forEach(Animator::pause)
        countdownAnimation?.pause()
        videoStickerView.pause()
    }

    override fun resume() {
        runningAnimators.forEach(Animator::resume)
        // Resumes the countdown with `play()`, while the animators and stickers use their own
        // resume calls.
        countdownAnimation?.play()
        videoStickerView.resume()
    }

    override fun resetViews() {
        // The video is released first. The flash job is then cancelled before `hideFlash`, so a
        // fade-in in progress cannot re-add the overlay after the fade-out.
        webAppVideoUseCase.release()
        if (flashJob?.isActive == true) {
            flashJob?.cancel()
        }
        flashJob = null
        hideFlash {}
        clearCountdown()
    }

    override suspend fun setImagePosition(position: ImagePosition): Result<Unit> {
        logger().info("setImagePosition: $position")

        // A clear request empties and detaches the image and always succeeds.
        if (position.isClear) {
            webAppImageView.setImageDrawable(null)
            webAppImageView.detachFromParent()
            return Result.success(Unit)
        }

        // The same key is passed for both arguments. A null or empty URL ends in a
        // `NoSuchElementException` failure, and the image view is not touched.
        val url = roomMetadataUseCase.resolveUrl(
            position.nativeImageKey, position.nativeImageKey
        )
        if (url.isNullOrEmpty()) {
            logger().info("nativeImageKey url not found, key: ${position.nativeImageKey}")
            return Result.failure(
                NoSuchElementException("nativeImageKey url not found, key: ${position.nativeImageKey}")
            )
        }

        // The back container lies below the fragment container in both stacking callbacks, and the
        // front container lies above it. So `webviewIsFront` puts the image behind the web
        // content.
        val backContainer = if (position.webviewIsFront) binding.backContainer else binding.frontContainer

        // The view is detached before it is added to avoid a second parent. It is attached before
        // the bitmap is loaded and detached again if loading fails.
        webAppImageView.detachFromParent()
        backContainer.addView(webAppImageView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        // A cached local file is preferred and is decoded on the IO dispatcher. Otherwise the
        // image is loaded from the URL.
        val file = getAiOralResourceCache().getFile(url)
        val bitmap = if (file != null && file.exists()) {
            logger().info("load image from local file: $file")
            withContext(Dispatchers.IO) {
                BitmapFactory.decodeFile(file.absolutePath)
            }
        } else {
            logger().info("load image from url: $url")
            val loaded = loadBitmap(containerView.context, url)
            if (loaded == null) {
                logger().info("get bitmap failed for url: $url")
            }
            loaded
        }

        if (bitmap == null) {
            logger().warn("get bitmap failed")
            webAppImageView.detachFromParent()
            return Result.failure(IllegalStateException("get bitmap failed for url: $url"))
        }
        webAppImageView.setImageBitmap(bitmap)
        val imageView: View = webAppImageView
        // The layout request is posted so that it runs after the current frame, when the new
        // bitmap is in place.
        imageView.post { imageView.requestLayout() }
        return Result.success(Unit)
    }

    /**
     * The `roomMetadataUseCase` parameter shadows the constructor property, and the parameter is
     * the one that is forwarded.
     */
    override fun handleRoomInstruction(
        jsonObject: JSONObject,
        roomMetadataUseCase: AiOralRoomSource
    ) {
        // The keynote's video sticker shows or hides what the instruction names.
        RoomInstructionView.RoomInstructionHandler.handleInstruction(videoStickerView, jsonObject, roomMetadataUseCase)
    }

    /**
     * Called from `hideCountdown`, from a failed `showCountdown` and from `resetViews`. With no
     * countdown, it only empties the container.
     */
    fun clearCountdown() {
        binding.countdownContainer.removeAllViews()
        countdownAnimation?.release()
        countdownAnimation = null
    }

    /**
     * Each fade starts at the view's current alpha and lasts 200 ms. The continuation is handed to
     * the update and completion listeners, and nothing else here resumes it, so the caller stays
     * suspended until they do.
     */
    private suspend fun animateAlpha(view: View, endValue: Float) =
        suspendCancellableCoroutine<Unit> { continuation ->
            val animator = ValueAnimator.ofFloat(view.alpha, endValue)
            animator.duration = 200
            animator.addUpdateListener(AlphaUpdateListener(continuation, this, animator, view))
            animator.addListener(AnimatorRemovalListener(this, animator))
            animator.addListener(AnimationCompletionListener(this, animator, continuation))
            runningAnimators += animator
            animator.start()
        }

    /**
     * Supplies a fixed logging tag for `BizLoggable`.
     */
    class BizTagProvider : BizTag {
        override val tag: String
            get() = "AiOralWebAppModuleView"
    }
}
