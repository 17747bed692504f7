package com.zebra.video.player.videoview

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import com.zebra.service.mediaplayer.MediaPlayerServiceApi
import com.zebra.video.player.QualityUrls
import com.zebra.video.player.R
import com.zebra.video.player.VideoPlayData
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import com.zebra.video.player.features.control.ControlFeature
import com.zebra.video.player.features.netdiagno.NetDiagnosisFeature
import com.zebra.video.player.features.quality.Quality
import android.widget.TextView
import unnamed.AppInitHelper
import unnamed.ControlFeatureKey
import unnamed.NetDiagnoFeatureKey
import unnamed.QualityFeature
import unnamed.QualityFeatureKey
import unnamed.ViewClickBinder
import unnamed.VideoPlayerBuilder

/**
 * The feature player, built by its builder, plays a video's HD file; picking SD in the quality
 * list stops it and switches to the SD file, and playback goes on from where it was.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZBVideoPlayerViewTest {

    @Test
    fun playsTheVideoAndSwitchesItsQuality() {
        val hd = File.createTempFile("clip-hd", ".mp4").apply { writeBytes(ByteArray(64)) }
        val sd = File.createTempFile("clip-sd", ".mp4").apply { writeBytes(ByteArray(64)) }
        // The device's decoder, as Robolectric's media player stands in for it: 5 s of media each.
        listOf(hd, sd).forEach { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.path), ShadowMediaPlayer.MediaInfo(5000, 10)) }
        AppInitHelper.onAttachBaseContext(RuntimeEnvironment.getApplication()) // the router finds the player's config
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val builder = VideoPlayerBuilder().setPlayer(MediaPlayerServiceApi.createZBYLPlayerBuilder().build(activity))
        builder.videoData = VideoPlayData(qualityUrls = QualityUrls(sdVideoUrl = sd.path, hdVideoUrl = hd.path), mediaPlayStore = null)
        val view = builder.setLifecycleOwners(activity, activity).addFeature(QualityFeatureKey).build(activity)
        val quality = view.featuresManager.findFeature<QualityFeature>(QualityFeatureKey)!!

        view.playerController.start(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertTrue(view.isPlaying())
        assertEquals(hd.path, quality.currentUrl)

        // The user picks SD in the quality list: the player stops and the SD file is the address
        // that the controller prepares next.
        view.findViewById<View>(R.id.text_ld).performClick()
        assertTrue(quality.isSwitching)
        assertFalse(view.playerController.isStarted())
        assertEquals(sd.path, quality.currentUrl)

        // The SD file prepares and is sought to the saved position; the switch completes on SD and
        // the SD file plays on from there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertFalse(quality.isSwitching)
        assertEquals(sd.path, quality.currentUrl)
        assertTrue(view.isPlaying())
        val position = view.playerController.getCurrentPosition()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertTrue(view.playerController.getCurrentPosition() > position + 300)
    }

    /**
     * With two qualities the control view's quality button shows the one that plays; a tap opens the
     * quality list, and picking the other quality switches to it and plays on from where it was.
     */
    @Test
    fun theQualityButtonShowsAndSwitchesTheQuality() {
        val hd = File.createTempFile("clip-hd", ".mp4").apply { writeBytes(ByteArray(64)) }
        val sd = File.createTempFile("clip-sd", ".mp4").apply { writeBytes(ByteArray(64)) }
        listOf(hd, sd).forEach { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.path), ShadowMediaPlayer.MediaInfo(5000, 10)) }
        AppInitHelper.onAttachBaseContext(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val builder = VideoPlayerBuilder().setPlayer(MediaPlayerServiceApi.createZBYLPlayerBuilder().build(activity))
        builder.videoData = VideoPlayData(qualityUrls = QualityUrls(sdVideoUrl = sd.path, hdVideoUrl = hd.path), mediaPlayStore = null)
        // The controls start before the quality switch, as the player's config orders them.
        val view = builder.setLifecycleOwners(activity, activity).addFeature(ControlFeatureKey.DEFAULT).addFeature(QualityFeatureKey).build(activity)
        activity.setContentView(view)
        val main = shadowOf(Looper.getMainLooper())
        view.playerController.start(true)
        main.idleFor(Duration.ofMillis(600))
        val button = view.featuresManager.findFeature<ControlFeature>(ControlFeatureKey.DEFAULT)!!.controlView.binding.textQualityButton
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals(Quality.QUALITY_HD.title, button.text.toString())

        ViewClickBinder.lastClickTime = 0 // an earlier test's tap time is of another clock
        button.performClick()
        main.idle()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.quality_container).visibility)

        val position = view.playerController.getCurrentPosition()
        view.findViewById<TextView>(R.id.text_ld).performClick()
        main.idleFor(Duration.ofMillis(400))
        assertEquals(sd.path, view.featuresManager.findFeature<QualityFeature>(QualityFeatureKey)!!.currentUrl)
        assertEquals(Quality.QUALITY_SD.title, button.text.toString())
        assertTrue(view.isPlaying())
        assertTrue(view.playerController.getCurrentPosition() >= position)
    }

    /** A drag of the progress bar while the video plays goes on from where the finger lets go. */
    @Test
    fun draggingTheProgressBarWhilePlayingSeeks() {
        val hd = File.createTempFile("clip-hd", ".mp4").apply { writeBytes(ByteArray(64)) }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(hd.path), ShadowMediaPlayer.MediaInfo(5000, 10))
        AppInitHelper.onAttachBaseContext(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val builder = VideoPlayerBuilder().setPlayer(MediaPlayerServiceApi.createZBYLPlayerBuilder().build(activity))
        builder.videoData = VideoPlayData(qualityUrls = QualityUrls(hdVideoUrl = hd.path), mediaPlayStore = null)
        val view = builder.setLifecycleOwners(activity, activity).addFeature(ControlFeatureKey.DEFAULT).build(activity)
        activity.setContentView(view)
        val main = shadowOf(Looper.getMainLooper())
        view.playerController.start(true)
        main.idleFor(Duration.ofMillis(1200))
        assertTrue(view.isPlaying())

        // The finger lets go at 4 s: the bar hands the position to the control view.
        val drag = view.featuresManager.findFeature<ControlFeature>(ControlFeatureKey.DEFAULT)!!.controlView.progressChangeListener
        drag.onProgressChanged(4000, true)
        drag.onProgressFinish(4000)
        main.idleFor(Duration.ofMillis(100))
        assertTrue(view.playerController.getCurrentPosition() >= 4000)
    }

    /** A new background color for the player's loading view is the color that it shows. */
    @Test
    fun theLoadingViewShowsANewBackgroundColor() {
        AppInitHelper.onAttachBaseContext(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val builder = VideoPlayerBuilder().setPlayer(MediaPlayerServiceApi.createZBYLPlayerBuilder().build(activity))
        builder.videoData = VideoPlayData(qualityUrls = QualityUrls(hdVideoUrl = "clip.mp4"), mediaPlayStore = null)
        val view = builder.setLifecycleOwners(activity, activity).addFeature(NetDiagnoFeatureKey).build(activity)
        val loading = view.featuresManager.findFeature<NetDiagnosisFeature>(NetDiagnoFeatureKey)!!.loadingView
        loading.loadingBgColor = Color.RED
        val background = loading.findViewById<View>(R.id.loading_bg).background as GradientDrawable
        assertEquals(Color.RED, background.color!!.defaultColor)
    }
}
