/*
 * Shows a full-screen splash, either a still image or a video, described by a JSON extra in the
 * launching intent, and closes itself when its time is up. onCreate parses the extra and wires the
 * open, close and volume buttons. It then takes either the image path, a fixed three-second
 * countdown that finishes, or the video path, a player whose READY state starts a numbered
 * countdown and whose STOPPED state finishes. Both paths share handleCountdown, which drives the
 * skip label from lifecycleScope. Enter and exposure events are logged only after one of these
 * paths is chosen, and a stop while not already finishing also closes the splash.
 */
package com.vallenix.android.zebraenglish.splash

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.zebraenglish.R
import com.vallenix.android.zebraenglish.activity.base.ZBBaseActivity
import com.vallenix.android.zebraenglish.errorreport.ErrorLevel
import com.vallenix.android.zebraenglish.errorreport.ErrorType
import com.vallenix.android.zebraenglish.errorreport.Scene
import com.vallenix.android.zebraenglish.frog.FrogEventLogger
import com.vallenix.android.zebraenglish.splash.data.Splash
import com.vallenix.android.zebraenglish.splash.databinding.SplashActivityBinding
import com.vallenix.android.zebraenglish.splash.strategy.VideoStrategy
import com.vallenix.android.zebraenglish.util.ui.setRoundCorners
import com.vallenix.android.zebraenglish.util.ui.visible
import com.zebra.android.common.util.DeviceUtils
import com.zebra.curry.resources.LangUtils
import com.zebra.lib.log.tags.BizTag
import com.zebra.service.error.report.ErrorReportServiceApi
import com.zebra.service.mediaplayer.MediaPlayerServiceApi
import com.zebra.service.mediaplayer.core.state.State
import com.zebra.service.mediaplayer.zbplayer.ZBPlayerApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.ActivityLoadTracker
import unnamed.BizLoggable
import unnamed.LogTag
import unnamed.DimensionUtils
import unnamed.ErrorCallback
import unnamed.ImageCacheManager
import unnamed.JsonUtils
import unnamed.OpenDetailClickListener
import unnamed.CloseClickListener
import unnamed.VolumeClickListener
import unnamed.SplashDecorAttachListener
import unnamed.SplashWindowHelper
import unnamed.ActivityRef
import unnamed.TrackParamBuilder
import unnamed.ViewSizeUpdater
import unnamed.WindowFocusAware
import unnamed.trackUrlWithDefaultTime

class SplashActivity : ZBBaseActivity(), WindowFocusAware, BizLoggable {

    companion object {
        const val ZERO_VALUE = 0
    }

    /**
     * Lazy, so inflation waits until setContentView in onCreate first touches it, when the
     * activity can serve as a context.
     */
    private val binding by lazy { SplashActivityBinding.inflate(LayoutInflater.from(this)) }

    override val bizTag: LogTag
        get() = BizTag.Splash

    override fun onCreate(savedInstanceState: Bundle?) {
        // Recorded before super.onCreate, so the span closed by recordEnd in onResume covers the
        // whole creation.
        ActivityLoadTracker.recordStart(this)

        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Tablets only resize the close button to 54dp; phones instead get a decor attach listener
        // and keep the layout's size.
        if (DeviceUtils.isTablet) {
            ViewSizeUpdater.updateSize(DimensionUtils.dp(54), binding.tvClose)
        } else {
            val decorAttachListener = SplashDecorAttachListener(
                SplashWindowHelper.instance,
                this,
                ActivityRef(this)
            )
            window.decorView.addOnAttachStateChangeListener(decorAttachListener)
        }

        val intent = intent
        // If the extra is missing or does not parse, finish() runs and onCreate returns at once,
        // leaving the already-set layout empty and logging nothing.
        val splash = JsonUtils.parse(
            Splash::class.java,
            intent.getStringExtra("SplashActivity.splash")
        ) ?: return finish()

        binding.openDetail.setOnClickListener(OpenDetailClickListener(this, splash))
        setRoundCorners(15, binding.tvClose)
        binding.tvClose.setOnClickListener(CloseClickListener(this, splash))

        // A splash that is neither image nor video falls to the last branch and is closed.
        if (splash.isImage) {
            logger().log("has image splash data")
            val bitmap = ImageCacheManager.instance.getBitmap(splash.mediaUrl)
            // A missing cached bitmap leaves the image view as laid out, but the countdown still
            // closes the screen.
            if (bitmap != null) {
                binding.ivSplash.setImageBitmap(bitmap)
            }
            // Without the number: the label shows only the skip text for three ticks of one
            // second, then the activity finishes.
            handleCountdown(3, false) {
                finish()
            }
            binding.ivSplash.visible()
        } else if (splash.isVideo) {
            logger().log("has video splash data")
            binding.videoSplash.resizeMode = 4
            binding.videoSplash.setup(this) {
                val playerBuilder =
                    MediaPlayerServiceApi.createZBBasePlayerAutoLifecycleBuilder(this@SplashActivity)
                playerBuilder.setAutoPlay(true)
                playerBuilder.setAutoRelease(true)
                setPlayerListener(playerBuilder)

                // READY starts a countdown with no end action, so it only updates the label;
                // closing comes from STOPPED. A 15,300 ms video gives 15300 / 1000 = 15 numbered
                // seconds.
                observeState(this@SplashActivity) { state ->
                    when (state) {
                        State.READY -> {
                            handleCountdown(binding.videoSplash.duration / 1000, true)
                        }
                        State.STOPPED -> {
                            logger().log("close splash when play completed")
                            FrogEventLogger.logEvent("/event/SplashScreen/finish", "taskid" to splash.id)
                            finish()
                        }
                        else -> {}
                    }
                }

                // Errors are only reported, with the player state code and message; this callback
                // does not finish the activity.
                setCallback(object : ErrorCallback {
                    override fun onError(playerStateCode: Int, exception: Exception) {
                        ErrorReportServiceApi.errorReporter.reportError(
                            Scene.SplashDataError,
                            ErrorType.InvalidServerData,
                            ErrorLevel.LEVEL_3,
                            "type" to "onPlayError",
                            "reason" to playerStateCode.toString(),
                            "errorMessage" to (exception.message ?: ""),
                        )
                    }
                })
            }
            // If mediaUrl is null or getLocalFile returns null, the chain stops and no URI is set.
            splash.mediaUrl?.let { VideoStrategy.getLocalFile(mediaUrl = it) }
                ?.let { Uri.fromFile(it) }
                ?.let {
                    binding.videoSplash.mediaPlayer?.setImageUri(it)
                }
            // Nothing starts when the view has no mediaPlayer.
            binding.videoSplash.mediaPlayer?.let { ZBPlayerApi.PlayerUtils.prepareAndStart(it) }
            binding.videoSplash.visible()
            setRoundCorners(15, binding.ivVolume)
            binding.ivVolume.setOnClickListener(VolumeClickListener(splash, 5))
            // Each emission of the shared mute flow sets both the player and the icon, so they
            // stay in step; collection ends when lifecycleScope is cancelled on destroy.
            VideoStrategy.mute
                .onEach {
                    binding.videoSplash.setMuted(it)
                    binding.ivVolume.setImageDrawable(
                        resources.getDrawable(
                            if (it) R.drawable.ic_all_mute_line else R.drawable.ic_all_volume_line
                        )
                    )
                }
                .launchIn(lifecycleScope)
            binding.ivVolume.visible()
        } else {
            // Return after finish() so no enter or exposure events are logged for this
            // splash.
            finish()
            return
        }
        // Only one of the two enter events is logged, chosen by the launch flow.
        if (DeviceUtils.isNewLaunchFlow) {
            trackUrlWithDefaultTime("/event/evaAppLaunchPage/enter", "launchid" to splash.id)
        } else {
            FrogEventLogger.logEvent("/event/SplashScreen/enter", "taskid" to splash.id)
        }
        val trackId = splash.trackId
        val url = splash.url
        val params = mapOf("splashId" to splash.id)
        // Exposure is tracked only for a non-null, non-empty trackId; the built parameter array is
        // spread into the call.
        if (!trackId.isNullOrEmpty()) {
            trackUrlWithDefaultTime(
                "/expose/ConanAppResource/resource",
                *TrackParamBuilder.buildParams(trackId, url, params)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        ActivityLoadTracker.recordEnd(this)
    }

    override fun onStop() {
        super.onStop()
        // The isFinishing check keeps a close that is already under way from being logged and
        // finished a second time.
        if (!isFinishing) {
            logger().log("close splash when stopped")
            finish()
        }
    }

    // Shows the skip label once per second for the given number of seconds, then calls onTimeEnd
    private fun handleCountdown(
        duration: Long,
        showCountdownNum: Boolean,
        onTimeEnd: (() -> Unit)? = null
    ) {
        // Running in lifecycleScope means the loop and onTimeEnd stop if the activity is destroyed
        // first.
        lifecycleScope.launch {
            var countdownNum = duration
            val prefix = LangUtils.getString(R.string.zebra_common_skip)
            // The do-while always shows the label at least once: a duration of 0 shows " 0" for
            // one second and then ends; a duration of 3 shows 3, 2 and 1, and onTimeEnd runs about
            // three seconds after the start.
            do {
                val suffix = if (showCountdownNum) " ${countdownNum}" else ""
                binding.tvClose.text = prefix + suffix
                delay(1000)
                countdownNum--
            } while (countdownNum > 0)
            onTimeEnd?.invoke()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            SplashWindowHelper.instance.apply {
                // prepare() runs only while no listener exists, but attach is repeated on every
                // focus gain.
                if (listener == null) {
                    prepare()
                }
                listener?.attach(this@SplashActivity, null)
            }
        }
        super.onWindowFocusChanged(hasFocus)
    }

}
