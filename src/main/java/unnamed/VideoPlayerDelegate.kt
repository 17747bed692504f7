/*
 * Hooks that a video player view consults: getting the URL asynchronously, setting up and binding
 * controllers, and reporting full-screen permission, attachment and playback.
 */
package unnamed

import com.zebra.video.player.videoview.PlayControllerWithFeaturesImpl
import com.zebra.video.player.videoview.VideoViewDelegate
import com.zebra.video.player.videoview.ZBVideoPlayerView
import com.zebra.video.player.videoview.ZebraVideoPlayController

interface VideoPlayerDelegate {

    /**
     * Suspends while resolving; a null result is allowed.
     */
    suspend fun getVideoUrl(delegate: VideoViewDelegate): String?

    fun init(playerView: ZBVideoPlayerView, controller: PlayControllerWithFeaturesImpl)

    fun bindController(playerView: ZBVideoPlayerView, controller: ZebraVideoPlayController)

    fun isFullScreenAllowed(playerView: ZBVideoPlayerView): Boolean

    fun isPlayerAttached(playerView: ZBVideoPlayerView): Boolean

    fun isPlaying(playerView: ZBVideoPlayerView): Boolean

}
