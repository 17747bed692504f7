package com.zebra.video.player.features.speed

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.zebra.video.player.databinding.FeatureSpeedSelectViewBinding
import com.zebra.video.player.videoview.VideoViewDelegate
import unnamed.DimensionUtils
import unnamed.SpeedOptionClickListener

/**
 * The list of play speeds over the video. Each item is a speed in percent of normal speed; a tap on one sets the
 * player's rate (SpeedOptionClickListener), hides the list and hands the speed to onSpeedSelected.
 */
class SpeedSelectView(context: Context) : FrameLayout(context) {
    @JvmField
    val binding = FeatureSpeedSelectViewBinding.inflate(LayoutInflater.from(context), this)

    lateinit var videoDelegate: VideoViewDelegate

    @JvmField
    var selectedSpeed: Int? = null

    @JvmField
    var onSpeedSelected: ((Int) -> Unit)? = null

    init {
        visibility = View.GONE
    }

    fun setSpeeds(speeds: List<Int>, selected: Int, speedUIConfig: ISpeedFeature.SpeedUIConfig) {
        selectedSpeed = selected
        binding.videoSpeedList.removeAllViews()
        speeds.forEach { speed ->
            val item = TextView(context).apply {
                text = speedLabel(speed)
                gravity = Gravity.CENTER
                setPadding(0, DimensionUtils.dpToPx(6), 0, DimensionUtils.dpToPx(6))
                setTextColor(
                    resources.getColor(
                        if (speed == selected) speedUIConfig.itemSelectedColor else speedUIConfig.itemUnSelectedColor,
                        null,
                    )
                )
            }
            item.setOnClickListener(SpeedOptionClickListener(this, speed, item, speedUIConfig))
            binding.videoSpeedList.addView(item)
        }
    }

    companion object {
        /** 100 gives "1.0X", 75 gives "0.75X". */
        @JvmStatic
        fun speedLabel(speed: Int): String = "${speed / 100f}X"
    }
}
