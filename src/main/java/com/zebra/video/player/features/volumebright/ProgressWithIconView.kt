/*
 * A volume or brightness overlay that shows an icon beside a horizontal progress bar and starts
 * out hidden. The constructor inflates the layout, fixes the bar's width and range, and applies
 * the background and padding. Callers then set the icon, push progress values and switch
 * visibility themselves.
 */
package com.zebra.video.player.features.volumebright

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.skydoves.progressview.ProgressView
import com.zebra.video.player.R
import com.zebra.video.player.databinding.VolumeVideoProgressWithIconViewBinding
import unnamed.DimensionUtils
import unnamed.ViewSizeUpdater

/**
 * 实现音量、亮度效果的View
 */
class ProgressWithIconView : LinearLayout {
    private val binding: VolumeVideoProgressWithIconViewBinding
    /**
     * Converted from 124 dp once per instance and applied as the bar's width in the constructor.
     */
    val progressViewWidth = DimensionUtils.dpToPx(124)
    val progressMax = 100F

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        binding = VolumeVideoProgressWithIconViewBinding.inflate(
            LayoutInflater.from(context), this
        )
        // Starts hidden, and nothing in this class makes it visible again.
        visibility = View.GONE
        ViewSizeUpdater.updateWidth(progressViewWidth, binding.progressView)
        binding.progressView.max = progressMax
        binding.root.setBackgroundResource(R.drawable.video_adjust_volume_brightness)
        binding.root.setPadding(
            DimensionUtils.dpToPx(12f), DimensionUtils.dpToPx(10f), DimensionUtils.dpToPx(12f),
            DimensionUtils.dpToPx(10f)
        )
    }

    fun setScheduleIconResource(@DrawableRes drawableId: Int = 0) {
        binding.icon.setImageResource(drawableId)
    }

    //亮度/音量的调整动作对应的进度
    fun setCurrentProgress(progress: Float) {
        // Read against the max of 100 set in the constructor, so 37f fills 37% of the bar.
        binding.progressView.progress = progress
    }

    fun getProgressView(): ProgressView {
        return binding.progressView
    }

}
