package com.vallenix.zebra.live.module.large.videomic

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.vallenix.zebra.live.R
import com.vallenix.zebra.live.engine.conan.RoomOnMicState

/**
 * The large room's video mic tile (under the teacher's video): shown while a student is on the
 * mic, with their name, loading until their video's first keyframe.
 */
class VideoMicModuleView(
    private val zone: View,
    private val presenter: VideoMicContract.Presenter,
) : VideoMicContract.View {

    private val videoView: ViewGroup = zone.findViewById(R.id.live_video_mic_video)
    private val loading: View = zone.findViewById(R.id.live_video_mic_loading)
    private val name: TextView = zone.findViewById(R.id.live_video_mic_name)

    override fun updateMicState(roomOnMicState: RoomOnMicState?) {
        val user = roomOnMicState?.onMicUser
        if (user == null || !presenter.isMicOpened()) {
            zone.visibility = View.GONE
            return
        }
        zone.visibility = View.VISIBLE
        name.text = user.nickname
        loading.visibility = if (presenter.isLoadingVideo()) View.VISIBLE else View.GONE
    }

    override fun getVideoView(): View = videoView
}
