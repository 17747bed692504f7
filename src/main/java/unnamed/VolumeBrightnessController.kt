/*
 * Implements the player's volume and brightness gestures with two progress tips on a 0 to 100
 * scale. init must run first: it stores the delegate and AudioManager, attaches both tips, and
 * seeds them from the music stream volume and the window or system brightness. onScroll then moves
 * one tip by the vertical drag, clamps it, and writes the result to the window brightness or the
 * stream volume.
 */
package unnamed

import android.app.Activity
import android.media.AudioManager
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.zebra.video.player.FeatureState
import com.zebra.video.player.VideoLogger
import com.zebra.video.player.features.volumebright.ProgressWithIconView
import com.zebra.video.player.videoview.VideoViewDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class VolumeBrightnessController : VolumeBrightnessFeature {
    var audioManager: AudioManager? = null
    var maxVolume: Int = 0
    /**
     * Both tips are lateinit and set only in init, so calling hideProgressTips, onScroll or the
     * getters earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var volumeProgressTip: ProgressWithIconView
    private lateinit var brightnessProgressTip: ProgressWithIconView
    var videoDelegate: VideoViewDelegate? = null

    override fun hideProgressTips() {
        getVolumeProgressTip().setVisibility(View.GONE)
        getBrightnessProgressTip().setVisibility(View.GONE)
    }

    fun getBrightnessProgressTip(): ProgressWithIconView {
        return brightnessProgressTip
    }

    fun getVolumeProgressTip(): ProgressWithIconView {
        return volumeProgressTip
    }

    /**
     * 0 selects the first icon, 1 to 49 the second, and 50 and above the third; negative values
     * also get the second.
     */
    fun updateVolumeIcon(toProgress: Int) {
        when {
            toProgress == 0 -> getVolumeProgressTip().setScheduleIconResource(R.drawable.video_volume_icon_status1)
            toProgress < 50 -> getVolumeProgressTip().setScheduleIconResource(R.drawable.video_volume_icon_status2)
            else -> getVolumeProgressTip().setScheduleIconResource(R.drawable.video_volume_icon_status3)
        }
    }

    override fun init(videoDelegate: VideoViewDelegate): Flow<FeatureState> {
        this.videoDelegate = videoDelegate

        // "audio" is Context.AUDIO_SERVICE.
        val systemService = videoDelegate.viewContext.getSystemService("audio")
        val manager = systemService as AudioManager
        audioManager = manager

        // Volume is measured in stream steps, not percent, and maxVolume converts between them.
        // For example, level 7 of 15 gives 46 percent after truncation, which selects the second
        // icon.
        maxVolume = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        volumeProgressTip = ProgressWithIconView(videoDelegate.viewContext)

        // The same params object is reused for the brightness tip.
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL)
        layoutParams.topMargin = DimensionUtils.dp(24)
        videoDelegate.attachView(VolumeLayer, getVolumeProgressTip(), layoutParams)

        val currentVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0
        val initialVolumePercent = (currentVolume.toFloat() / maxVolume.toFloat() * 100.0f).toInt()
        updateVolumeIcon(initialVolumePercent)

        // The same percent is read again and set as the tip's progress, so the tip and its icon
        // start in step.
        val defaultVolumeProgress = ((audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0).toFloat() /
                                     maxVolume.toFloat() * 100.0f).toInt().toFloat()
        getVolumeProgressTip().setCurrentProgress(defaultVolumeProgress)

        brightnessProgressTip = ProgressWithIconView(videoDelegate.viewContext)
        videoDelegate.attachView(BrightnessLayer, getBrightnessProgressTip(), layoutParams)
        getBrightnessProgressTip().setScheduleIconResource(R.drawable.video_brightness_icon)

        val context = this.videoDelegate?.viewContext
        val activity = if (context is Activity) context else null
        val window = activity?.getWindow()
        val params = window?.getAttributes()

        // BRIGHTNESS_OVERRIDE_NONE is also used when there is no Activity window.
        var brightness = if (window != null && params != null) {
            // screenBrightness is 0 to 1 when the window overrides it, or BRIGHTNESS_OVERRIDE_NONE
            // (-1) when it follows the system.
            params.screenBrightness
        } else {
            WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        }

        // The window follows the system brightness, so read it from settings
        if (brightness == WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE) {
            brightness = try {
                val contentResolver = this.videoDelegate?.viewContext?.getContentResolver()
                // The setting uses a 0 to 255 scale. A failed read is logged and treated as 255,
                // which becomes 1 after the division. A value of 128 becomes about 0.502, shown as
                // progress 50.2.
                val brightnessSystem = Settings.System.getInt(contentResolver, "screen_brightness")
                brightnessSystem.toFloat()
            } catch (exception: Exception) {
                val tree = TreeLogger.tree
                tree.setTag("ZebraVideoPlayer")
                tree.error(exception, "[VolumeAndBrightness]:")
                255.0f
            }
            brightness /= 255.0f
        }

        getBrightnessProgressTip().setCurrentProgress(brightness * 100.0f)

        VideoLogger.log(
            "VolumeAndBrightness",
            "initController, defaultBrightnessProgress=$defaultVolumeProgress, defaultBrightnessProgress=$brightness"
        )

        return flowOf(FeatureState.Available)
    }

    override fun onScroll(distanceX: Int, deltaY: Float, isBrightnessAdjustment: Boolean, isStartPower: Boolean) {
        val progressTip = if (isBrightnessAdjustment) {
            getBrightnessProgressTip()
        } else {
            getVolumeProgressTip()
        }

        // When isStartPower is false, the switch is reported and only the chosen tip is left
        // visible. When it is true, progress still changes, but visibility and statistics are left
        // as they are.
        if (!isStartPower) {
            val switchType = if (isBrightnessAdjustment) "light" else "volume"
            videoDelegate?.statistics?.reportVideoSwitched(switchType)

            hideProgressTips()
            progressTip.setVisibility(View.VISIBLE)
            progressTip.postInvalidate()
        }

        // The drag is scaled by distanceX into tip units and subtracted. For example, deltaY 100
        // over distanceX 1000 with progressMax 100 gives an increment of -10, which raises
        // progress by 10 before the clamp to 0 to 100.
        val progressIncrement = (-deltaY / distanceX.toFloat()) * progressTip.progressMax
        var newProgress = progressTip.getProgressView().progress - progressIncrement

        newProgress = if (newProgress > 100.0f) 100.0f else if (newProgress < 0.0f) 0.0f else newProgress
        progressTip.getProgressView().progress = newProgress

        if (isBrightnessAdjustment) {
            // newBrightness is only logged; the value written uses progressMax. For example,
            // progress 73.6 becomes 73 and, with progressMax 100, a screenBrightness of 0.73.
            val newBrightness = (newProgress.toInt().toFloat() / 100.0f) * 255
            VideoLogger.log(
                "VolumeAndBrightness",
                "setCurrentBrightness progress=${newProgress.toInt()} newBrightness=${newBrightness.toInt()}"
            )

            val context = videoDelegate?.viewContext
            val activity = if (context is Activity) context else null
            val window = activity?.getWindow()
            val layoutParams = window?.getAttributes()

            layoutParams?.screenBrightness = newProgress.toInt().toFloat() / getBrightnessProgressTip().progressMax
            // Without an Activity context, the window and its params are null and brightness is
            // left unchanged.
            window?.setAttributes(layoutParams)
        } else {
            updateVolumeIcon(newProgress.toInt())
            // The value is truncated twice: progress 73.6 with maxVolume 15 gives 73, then 10.95,
            // then stream level 10.
            val newVolume = (newProgress.toInt().toFloat() / 100.0f * maxVolume).toInt()

            VideoLogger.log(
                "VolumeAndBrightness",
                "setSystemAudioVolume progress=${newProgress.toInt()} newVolume=$newVolume"
            )

            // Without FLAG_SHOW_UI the system volume panel stays
            // hidden, and this tip shows the level instead.
            audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, AudioManager.FLAG_PLAY_SOUND)
        }
    }

    /**
     * Nothing is undone here: the tips stay attached, and the last volume and window brightness
     * remain.
     */
    override fun release() {
    }
}
