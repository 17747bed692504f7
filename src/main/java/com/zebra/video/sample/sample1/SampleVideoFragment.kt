/*
 * A fragment that builds a sample feature video player when its view is created, places it in the
 * layout's video container, and starts it muted. Playback follows the fragment lifecycle: onPause
 * pauses and marks the fragment paused, onResume resumes only after a pause, and onDestroyView
 * releases the delegate. The controller is reached through the stored VideoViewDelegate, so every
 * controller call does nothing until onViewCreated has stored it.
 */
package com.zebra.video.sample.sample1

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.vallenix.android.zebraenglish.episode.data.VideoWatermarkVO
import com.zebra.android.common.base.BaseFragment
import com.zebra.service.projection.ProjectionServiceApi
import com.zebra.video.player.QualityUrls
import com.zebra.video.player.SpeedData
import com.zebra.video.player.TvProjectionVideoUrls
import com.zebra.video.player.VideoPlayData
import com.zebra.video.player.api.ZebraVideoPlayerServiceApi
import com.zebra.video.player.videoview.VideoViewDelegate
import com.zebra.video.player.videoview.ZebraVideoPlayController
import unnamed.ControlFeatureKey
import unnamed.GlobalEventListener
import unnamed.HideControlFeatureKey
import unnamed.MediaPlayerBinder
import unnamed.NoOpHandler
import unnamed.PlayerFactory
import unnamed.QualityFeatureKey
import unnamed.R
import unnamed.SpeedFeature
import unnamed.VideoStatisticsReporter

class SampleVideoFragment : BaseFragment() {

    override fun getLayout() = R.layout.fragment_zebra_video_player_sample

    private var videoViewDelegate: VideoViewDelegate? = null

    /**
     * Set in onPause and never cleared, so the first onResume skips resume and every later
     * onResume calls it.
     */
    private var paused: Boolean = false

    override fun onDestroyView() {
        videoViewDelegate?.release()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        getPlayerController()?.pause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        if (paused) getPlayerController()?.resume()
    }

    override fun onViewCreated(contentView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(contentView, savedInstanceState)
        val builder = ZebraVideoPlayerServiceApi.createVideoPlayerBuilder()
        val player = PlayerFactory.createPlayer(requireContext(), false) {
            MediaPlayerBinder.bind(this, this@SampleVideoFragment, false, false)
            stopPlayback()
        }
        val videoBuilder = builder.setPlayer(player)
        // The third QualityUrls argument is passed as null by position; speedList keeps the
        // written order 75, 50, 100, 125 rather than a sorted one.
        videoBuilder.videoData = VideoPlayData(
            qualityUrls = QualityUrls(
                sdVideoUrl = "https://video.example/trans/sample-t-1001.mp4",
                hdVideoUrl = "https://video.example/trans/sample-t-1002.mp4",
                null,
            ),
            speedData = SpeedData(
                speedList = intArrayOf(
                    75,
                    50,
                    100,
                    125,
                ),
            ),
            waterMarkData = VideoWatermarkVO(
                showWatermark = true,
                position = 0,
                imageUrl = "https://cdn.example/resource/watermark.png"
            ),
            tvProjectionVideoUrls = TvProjectionVideoUrls(
                originVideoUrlHd = "https://video.example/trans/sample-t-1001.mp4",
            ),
        )
        videoBuilder.stateListener = VideoStatisticsReporter()
        // The fragment itself and its view lifecycle owner are passed as the two lifecycle owners,
        // in that order.
        videoBuilder.setLifecycleOwners(this, viewLifecycleOwner)
        videoBuilder.addFeature(ControlFeatureKey.DEFAULT)
        videoBuilder.addFeature(SpeedFeature)
        videoBuilder.addFeature(NoOpHandler.INSTANCE)
        videoBuilder.addFeature(QualityFeatureKey)
        videoBuilder.addFeature(ControlFeatureKey.SECONDARY)
        videoBuilder.addFeature(HideControlFeatureKey)
        ProjectionServiceApi.projectionManager
        ProjectionServiceApi.projectionManager
        val videoView = videoBuilder.build(requireContext())

        // 在该位置把播放器视图加入其他 View 的位置，可以作为 Fragment 的子 View。
        contentView.findViewById<FrameLayout>(R.id.videoContainer)?.run {
            // Clearing the container leaves only this player view; if R.id.videoContainer is not
            // found, run is skipped and the built player is never attached to the layout.
            removeAllViews()
            addView(videoView.videoView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER,
            ))
        }
        // The back button finishes the host activity; if the fragment is detached, activity is
        // null and nothing happens.
        videoView.globalEventListeners.add(object : GlobalEventListener {
            override fun onBackClick() {
                // 点击退出要做的事
                activity?.finish()
            }
        })

        // Until this assignment getPlayerController returns null, so the mute call below has to
        // come after it.
        this.videoViewDelegate = videoView

        // 静音处理
        getPlayerController()?.setMuted(true)
    }

    /**
     * Null before onViewCreated stores the delegate, so callers must handle null.
     */
    fun getPlayerController(): ZebraVideoPlayController? = videoViewDelegate?.playerController
}
