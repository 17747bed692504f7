/*
 * Registers a 10 s clip with Robolectric's media player shadow and initialises the router from the
 * application. It then builds a media engine and wraps it in a player view through the service's
 * builder, with the quality and CDN features added. The main looper is idled by hand after each
 * control call, so every check reads state after posted work has run. The test idles about 1.6 s
 * in all, well short of the clip's end, so completion never interferes with the play and pause
 * checks.
 */
package com.zebra.video.player

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import com.vallenix.android.zenglish.mediaplayer.ylplayer.ZBYLPlayer
import com.zebra.android.service.zebraVideoPlayer.ZebraVideoPlayerConfigManager
import com.zebra.service.mediaplayer.MediaPlayerServiceApi
import com.zebra.video.player.api.ZebraVideoPlayerService
import com.zebra.video.player.api.ZebraVideoPlayerServiceApi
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
import unnamed.AppInitHelper
import unnamed.CdnFeatureKey
import unnamed.QualityFeatureKey
import unnamed.RouterServiceLocator

/**
 * The player service, found through the router as the app finds it, builds a player for a
 * video file with its builder; the player plays it, pauses and resumes (its position stands while
 * paused and moves on again), and the engine has the CDN groups of the player's config.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZebraVideoPlayerServiceImplTest {

    @Test
    fun buildsAPlayerThatPlaysPausesAndResumes() {
        val clip = File.createTempFile("clip", ".mp4").apply { writeBytes(ByteArray(64)) }
        // MediaInfo(10000, 10) gives a 10 000 ms duration and a 10 ms preparation delay, so
        // prepare completes within the first 500 ms idle.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.path), ShadowMediaPlayer.MediaInfo(10000, 10))
        AppInitHelper.onAttachBaseContext(RuntimeEnvironment.getApplication())
        assertTrue(RouterServiceLocator.getService(ZebraVideoPlayerService::class.java) is ZebraVideoPlayerServiceImpl)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

        val engine = MediaPlayerServiceApi.createZBYLPlayerBuilder().build(activity)
        val builder = ZebraVideoPlayerServiceApi.createVideoPlayerBuilder().setPlayer(engine)
        builder.videoData = VideoPlayData(qualityUrls = QualityUrls(hdVideoUrl = clip.path), mediaPlayStore = null)
        builder.setLifecycleOwners(activity, activity)
        builder.addFeature(QualityFeatureKey).addFeature(CdnFeatureKey)
        val view = builder.build(activity)
        activity.setContentView(view)
        val main = shadowOf(Looper.getMainLooper())
        // Compared right after build, before start, so the CDN groups are on the engine before any
        // playback.
        assertEquals(ZebraVideoPlayerConfigManager.getConfig().defaultCdnGroupList, (engine as ZBYLPlayer).segmentPaths)

        view.playerController.start(true)
        main.idleFor(Duration.ofMillis(500))
        assertTrue(view.isPlaying())
        view.playerController.pause()
        main.idleFor(Duration.ofMillis(100))
        // Read after a 100 ms idle so the pause has taken effect; the following 500 ms idle must
        // leave this value unchanged.
        val pausedAt = view.playerController.getCurrentPosition()
        main.idleFor(Duration.ofMillis(500))
        assertFalse(view.isPlaying())
        assertEquals(pausedAt, view.playerController.getCurrentPosition())

        view.playerController.resume()
        main.idleFor(Duration.ofMillis(500))
        assertTrue(view.isPlaying())
        // Strictly greater: after 500 ms of resumed playback the position must have moved past
        // where it was paused.
        assertTrue(view.playerController.getCurrentPosition() > pausedAt)
    }
}
