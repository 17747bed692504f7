/*
 * Drives a tip strip with three messages. The poor-network and good-network messages show the
 * switch button, and the switch-quality message hides it and colors the quality title.
 * applySwitchLowQualityAction hands the button to the caller, for example so a click can be
 * attached. hide only collapses qualityTip, so the inner visibility flags keep their last values
 * until the next show call sets them again.
 */
package com.zebra.video.player.features.quality

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.zebra.curry.resources.LangUtils
import com.zebra.video.player.R
import com.zebra.video.player.databinding.FeatureQualityTipViewBinding

class QualityTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    
    private val binding = FeatureQualityTipViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )
    
    fun applySwitchLowQualityAction(action: (View) -> Unit) {
        action(binding.switchLowQuality)
    }
    
    fun showPoorNetworkTip() {
        binding.qualityTip.isVisible = true
        binding.textSwitchQuality.isVisible = true
        binding.switchLowQuality.isVisible = true
        binding.textSwitchQuality.text = LangUtils.getString(R.string.lesson_poor_network)
    }

    fun showGoodNetworkTip() {
        binding.qualityTip.isVisible = true
        binding.textSwitchQuality.isVisible = true
        binding.switchLowQuality.isVisible = true
        binding.textSwitchQuality.text = LangUtils.getString(R.string.lesson_good_network)
    }
    
    /**
     * The switching wording is used when a switch is in progress; otherwise
     * lesson_switch_video_quality is used.
     */
    fun showSwitchQualityTip(quality: Quality, isQualitySwitchingHint: Boolean) {
        binding.qualityTip.isVisible = true
        binding.textSwitchQuality.isVisible = true
        binding.switchLowQuality.isVisible = false
        
        val format = if (isQualitySwitchingHint) {
            R.string.lesson_video_quality_switching_format
        } else {
            R.string.lesson_switch_video_quality
        }
        val text = LangUtils.f(format, quality.title)
        val spannable = SpannableString(text)
        
        // Colors only the first occurrence of the title. The title must appear in the formatted
        // text for the span range to be valid.
        val startIndex = spannable.indexOf(quality.title)
        val endIndex = startIndex + quality.title.length
        spannable.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.text_004)),
            startIndex,
            endIndex,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        
        binding.textSwitchQuality.text = spannable
    }
    
    fun hide() {
        binding.qualityTip.isVisible = false
    }
}
