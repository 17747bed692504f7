/*
 * Hosts feature views and keeps their child order in line with allFeatureViews from the player
 * config. replaceFeatureView adds these views: it removes any earlier view of the same type, ranks
 * the new type among the registered ones and inserts it at that rank. featureViewIndices tracks
 * each type's child index.
 */
package com.zebra.video.player.videoview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zebra.android.service.zebraVideoPlayer.ZebraVideoPlayerConfigManager
import com.zebra.video.player.R
import com.zebra.video.player.VideoLogger
import unnamed.LogSink

class VideoFeatureView : FrameLayout {
    private val childTag = "VideoFeatureView"
    /**
     * Each value is kept in step with the removals and inserts done in replaceFeatureView.
     */
    private val featureViewIndices = linkedMapOf<LogSink, Int>()

    /**
     * Built from the config on first use. Types missing from it rank as 0, and a type listed twice
     * keeps its last position.
     */
    private val allFeatureViewTypeOrdinals by lazy {
        ZebraVideoPlayerConfigManager.getConfig().allFeatureViews.mapIndexed { index, featureView ->
            featureView to index
        }.toMap()
    }

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_zebra_video_player_features_view, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_zebra_video_player_features_view, this)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_zebra_video_player_features_view, this)
    }

    private var viewDelegate: VideoViewDelegate? = null

    fun setup(videoViewDelegate: VideoViewDelegate) {
        VideoLogger.log(childTag, "setup")
        this.viewDelegate = videoViewDelegate
    }

    fun replaceFeatureView(viewType: LogSink, view: View, layoutParams: LayoutParams) {
        featureViewIndices[viewType]?.let {
            removeViewAt(it)
            featureViewIndices.remove(viewType)
            for (entry in featureViewIndices.entries) {
                if (entry.value > it) entry.setValue(entry.value - 1)
            }
        }
        // A temporary entry so the new type takes part in the ranking; its value is overwritten
        // below. Example with config order A, B, C and map {A=0, C=1}: adding B ranks A, B, C, so
        // insertIndex is 1, C shifts to 2 and B gets 1.
        featureViewIndices[viewType] = 0
        var insertIndex = 0
        featureViewIndices.keys.sortedWith { a, b ->
            return@sortedWith compareValues(
                allFeatureViewTypeOrdinals[a] ?: 0,
                allFeatureViewTypeOrdinals[b] ?: 0
            )
        }.forEachIndexed { index, type ->
            if (type == viewType) {
                insertIndex = index
            }
        }
        for (entry in featureViewIndices.entries) {
            if (entry.value >= insertIndex) entry.setValue(entry.value + 1)
        }
        featureViewIndices[viewType] = insertIndex
        addView(view, insertIndex, layoutParams)
        VideoLogger.log(
            childTag,
            "replaceFeatureView insertIndex=$insertIndex viewsCount=${childCount} view=${view}"
        )
    }

}
