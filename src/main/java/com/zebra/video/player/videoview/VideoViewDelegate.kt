/*
 * Describes what a video view host shares with the pieces of a player screen: its views, control
 * and feature objects, lifecycle owners, a coroutine scope, optional monitoring and statistics,
 * and frame capture. VideoTextureView.setup takes an implementation of it.
 */
package com.zebra.video.player.videoview

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.vallenix.android.zebraenglish.zebramonitorapi.video.VideoMonitor
import com.zebra.video.player.VideoPlayData
import com.zebra.video.player.statistics.IVideoBehaviorStatistics
import kotlinx.coroutines.CoroutineScope
import unnamed.FeatureManager
import unnamed.GlobalEventListener
import unnamed.LogSink

interface VideoViewDelegate {
    fun attachView(logSink: LogSink, video: View, params: FrameLayout.LayoutParams)

    fun release()

    fun isPlaying(): Boolean

    val videoView: View

    val videoTextureView: View

    val videoFeaturesView: View

    val featuresManager: FeatureManager

    val playerController: ZebraVideoPlayController

    /**
     * This is a mutable ArrayList, so callers can add or remove listeners on it directly.
     */
    val globalEventListeners: ArrayList<GlobalEventListener>

    /**
     * It is nullable, so callers must handle a host that has no monitor.
     */
    val videoMonitor: VideoMonitor?

    val videoPlayData: VideoPlayData?

    val lifecycleOwner: LifecycleOwner

    val viewContext: Context

    val viewLifecycleOwner: LifecycleOwner

    val playerScope: CoroutineScope

    val statistics: IVideoBehaviorStatistics?

    fun captureBitmap(config: Bitmap.Config): Bitmap?
}
