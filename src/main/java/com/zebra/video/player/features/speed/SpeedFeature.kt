/*
 * Offers the video's play speeds as a list over the player and reports which one is picked. init
 * reads the speeds from the play data, builds and attaches the list, and sets the starting rate. A
 * tap on an item updates current, pushes the speed into chosen and calls onSpeedChanged. speedFlow
 * shows the list and waits on chosen, while reset and release use the state that init left.
 */
package com.zebra.video.player.features.speed

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zebra.video.player.FeatureState
import com.zebra.video.player.videoview.VideoViewDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import unnamed.SpeedLayer

/**
 * The play-speed switch: the speeds come with the video (VideoPlayData.speedData, in percent of normal speed).
 * The player starts at defaultSpeed; speedFlow shows the list and gives the label of the speed chosen, which
 * is also handed to onSpeedChanged. A video without speeds has no switch.
 */
class SpeedFeature(
    private val defaultSpeed: Int,
    private val speedUIConfig: ISpeedFeature.SpeedUIConfig,
    private val onSpeedChanged: ((Int) -> Unit)?,
) : ISpeedFeature {
    private var speeds: List<Int>? = null
    private var selectView: SpeedSelectView? = null
    /**
     * With no replay and a one-slot buffer, tryEmit never blocks the tap handler, but a speed
     * picked while nobody collects is dropped.
     */
    private val chosen = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    private var current = defaultSpeed
    private var delegate: VideoViewDelegate? = null

    override fun init(videoDelegate: VideoViewDelegate): Flow<FeatureState> {
        // speeds is stored even when the list is empty, so getSpeeds then returns an empty list.
        val list = videoDelegate.videoPlayData?.speedData?.speedList?.toList()
        speeds = list
        if (list.isNullOrEmpty()) {
            return flowOf(FeatureState.UnSupported)
        }
        val view = SpeedSelectView(videoDelegate.viewContext)
        view.videoDelegate = videoDelegate
        view.setSpeeds(list, defaultSpeed, speedUIConfig)
        delegate = videoDelegate
        view.onSpeedSelected = { speed ->
            current = speed
            chosen.tryEmit(speed)
            onSpeedChanged?.invoke(speed)
        }
        selectView = view
        videoDelegate.attachView(
            SpeedLayer,
            view,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER),
        )
        // Speeds are percents, so a defaultSpeed of 125 becomes a rate of 1.25.
        videoDelegate.playerController.setPlayRate(defaultSpeed / 100f)
        return flowOf(FeatureState.Available)
    }

    override fun getSpeeds(): List<Int>? = speeds

    override fun speedFlow(): Flow<String> = flow {
        selectView?.visibility = android.view.View.VISIBLE
        // first() suspends until the next pick after collection starts; the flow then emits one
        // label and completes.
        emit(SpeedSelectView.speedLabel(chosen.first()))
    }

    override fun hide() {
        selectView?.visibility = android.view.View.GONE
    }

    override fun refreshSpeedView() = hide()

    override fun reset() {
        // delegate is set only when the video has speeds, so for a video without speeds this does
        // nothing.
        delegate?.playerController?.setPlayRate(current / 100f)
    }

    override fun release() {
        selectView?.onSpeedSelected = null
    }
}
