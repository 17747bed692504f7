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
import unnamed.NoOpHandler
import unnamed.ProjectionFeature
import unnamed.QualityFeature
import unnamed.R
import unnamed.SpeedFeature
import unnamed.VideoStatisticsReporter
import unnamed.WatermarkFeature
import unnamed.ZBCommonPlayer
import unnamed.bindFragment

/**
 * Sample host that builds a player, puts it in the container, and pauses or resumes it along with
 * the fragment.
 */
class SampleVideoFragment : BaseFragment() {

    override fun getLayout() = R.layout.fragment_zebra_video_player_sample

    private var videoViewDelegate: VideoViewDelegate? = null

    private var paused: Boolean = false

    /**
     * The delegate is released before super, while the fragment's view still exists.
     */
    override fun onDestroyView() {
        videoViewDelegate?.release()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        getPlayerController()?.pause()
        // Set so that onResume resumes only after a pause, not on the first start.
        paused = true
    }

    override fun onResume() {
        super.onResume()
        // Does nothing when there is no controller.
        if (paused) getPlayerController()?.resume()
    }

    override fun onViewCreated(contentView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(contentView, savedInstanceState)
        val builder = ZebraVideoPlayerServiceApi.createVideoPlayerBuilder()
        // Fragment binding and stopPlayback run inside the player's setup block.
        val player = ZBCommonPlayer(requireContext(), false) {
            bindFragment(this@SampleVideoFragment, false)
            stopPlayback()
        }
        val videoBuilder = builder.setPlayer(player)
        videoBuilder.videoData = VideoPlayData(
            quality = QualityUrls(
                videoUrl = "https://video.example/trans/sample-t-1001.mp4",
                playbackVideoUrl = "https://video.example/trans/sample-t-1002.mp4",
                null,
            ),
            speed = SpeedData(
                speedList = intArrayOf(
                    75,
                    50,
                    100,
                    125,
                ),
            ),
            waterMark = VideoWatermarkVO(
                needDisplay = true,
                certainty = 0,
                infoJson = "https://cdn.example/resource/watermark.png"
            ),
            tvProjVideoUrl = TvProjectionVideoUrls(
                video = "https://video.example/trans/sample-t-1001.mp4",
                videoWithSubtitle = "https://video.example/trans/sample-t-1002.mp4",
                subtitleJson = null,
            ),
        )
        videoBuilder.stateListener = VideoStatisticsReporter()
        videoBuilder.setLifecycleOwners(this, viewLifecycleOwner)
        videoBuilder.addFeature(ControlFeatureKey.DEFAULT)
        videoBuilder.addFeature(SpeedFeature)
        videoBuilder.addFeature(NoOpHandler.INSTANCE)
        videoBuilder.addFeature(WatermarkFeature)
        videoBuilder.addFeature(QualityFeature)
        videoBuilder.addFeature(ControlFeatureKey.SECONDARY)
        videoBuilder.addFeature(ProjectionFeature)
        ProjectionServiceApi.getProjectionManager()
        ProjectionServiceApi.getProjectionManager()
        val videoView = videoBuilder.build(requireContext())

        // 在该位置把播放器视图加入其他 View 的位置，可以作为 Fragment 的子 View。
        contentView.findViewById<FrameLayout>(R.id.videoContainer)?.run {
            // The container is cleared first so a recreated view never holds two player views.
            removeAllViews()
            // The player view fills the container and is centred.
            addView(videoView.getVideoView(), FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER,
            ))
        }
        // Exit and close both finish the host activity; if the fragment is detached, activity is
        // null and nothing happens.
        videoView.setGlobalEventListener(object : GlobalEventListener {
            override fun onExit() {
                // 点击退出要做的事
                activity?.finish()
            }

            override fun onClose() {
                activity?.finish()
            }
        })

        // This must be stored before muting, because getPlayerController reads this field and
        // returns null until it is set.
        this.videoViewDelegate = videoView

        // 静音处理
        getPlayerController()?.setMuted(true)
    }

    /**
     * Null until onViewCreated has stored the delegate.
     */
    fun getPlayerController(): ZebraVideoPlayController? = videoViewDelegate?.getPlayerController()
}
