/*
 * Connects the control bar to the projection feature when invoked. State changes go to a
 * ProjectionStateObserver, connecting changes refresh the view, and statistics are copied into the
 * view. All three observers use the delegate's view lifecycle owner.
 */
package com.zebra.video.player.features.control

import android.view.View
import unnamed.ProjectionFeature
import com.zebra.video.player.videoview.VideoViewDelegate

/**
 * 控制操作栏和投屏功能联动
 */
internal class ProjectionFeatureLinker(
    private val delegate: VideoViewDelegate,
    private val view: DefaultControlView
) : (ProjectionFeature) -> Unit {
    override fun invoke(feature: ProjectionFeature) {
        feature.stateLiveData.observe(
            delegate.viewLifecycleOwner,
            ProjectionStateObserver(view, delegate, feature)
        )

        feature.connectingLiveData.observe(delegate.viewLifecycleOwner) {
            view.refreshOnStateChange(feature)
        }


        // Only a supported feature registers the projection button, and a locked view keeps it
        // gone.
        if(feature.isSupported()){
            view.binding.projection.visibility = if(view.locked) View.GONE else View.VISIBLE
            view.controlViews.add(view.binding.projection)
        }

        feature.statisticsLiveData().observe(delegate.viewLifecycleOwner){
            // 将统计对象交给控制视图
            view.statistics = it
        }
    }
}
