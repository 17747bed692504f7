/*
 * Shows the quality picker, with one row per supported quality. show stores the quality and 4K
 * providers, sets which rows are visible, sets the height and wires the clicks, but does not show
 * the container itself. updateQualityColors calls the stored providers again, reapplies row
 * visibility, colors the current choice, and only then makes the container visible. Until show
 * runs, the default providers allow every quality and 4K.
 */
package com.zebra.video.player.features.quality

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.zebra.video.player.R
import com.zebra.video.player.databinding.FeatureQualitySwitchViewBinding
import unnamed.ViewSizeUpdater

class QualitySwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE
) : ConstraintLayout(context, attrs, defStyleAttr) {
    
    internal val binding = FeatureQualitySwitchViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )
    
    /**
     * The defaults are replaced by show. A call to updateQualityColors before show therefore lists
     * all four qualities as usable.
     */
    private var canUse4KProvider: () -> Boolean = { true }
    private var supportQualitiesProvider: () -> List<Quality> = { Quality.values().toList() }
    
    fun show(
        height: Int,
        qualities: () -> List<Quality>,
        canUse4K: () -> Boolean,
        onQualitySelected: (Quality) -> Unit
    ) {
        canUse4KProvider = canUse4K
        supportQualitiesProvider = qualities
        
        val supportedQualities = qualities()
        updateQualityVisibility(supportedQualities)
        
        ViewSizeUpdater.updateHeight(height, binding.qualityContainer)
        
        // The UHD click is on the whole container, while the other choices use their text views;
        // textLd selects QUALITY_SD.
        binding.qualityUhdContainer.setOnClickListener { onQualitySelected(Quality.QUALITY_UHD) }
        binding.textUd.setOnClickListener { onQualitySelected(Quality.QUALITY_UD) }
        binding.textHd.setOnClickListener { onQualitySelected(Quality.QUALITY_HD) }
        binding.textLd.setOnClickListener { onQualitySelected(Quality.QUALITY_SD) }
    }
    
    fun hide() {
        binding.qualityContainer.isVisible = false
    }
    
    fun updateQualityColors(currentQuality: Quality) {
        val supportedQualities = supportQualitiesProvider()
        updateQualityVisibility(supportedQualities)
        
        val canUse4K = canUse4KProvider()
        
        val context = context
        // UHD gets the gold color only when it is current and 4K is allowed. If it is selected but
        // 4K is not allowed, it shows the normal text color.
        val uhdTextColor = if (currentQuality == Quality.QUALITY_UHD && canUse4K) {
            context.resources.getColor(R.color.quality_4k_selected_gold)
        } else {
            context.resources.getColor(R.color.text_005)
        }
        binding.textUhd.setTextColor(uhdTextColor)
        
        // Without 4K the UHD row is dimmed to 0.45 alpha, but its click listener stays attached.
        binding.qualityUhdContainer.alpha = if (canUse4K) 1.0F else 0.45F
        
        val normalColor = { quality: Quality ->
            if (quality == currentQuality) {
                context.resources.getColor(R.color.global_zebra)
            } else {
                context.resources.getColor(R.color.text_005)
            }
        }
        binding.textUd.setTextColor(normalColor(Quality.QUALITY_UD))
        binding.textHd.setTextColor(normalColor(Quality.QUALITY_HD))
        binding.textLd.setTextColor(normalColor(Quality.QUALITY_SD))
        
        binding.qualityContainer.isVisible = true
    }
    
    /**
     * Dividers follow the visible rows. For example, [HD, SD] hides UHD and UD and both of their
     * lines, and keeps lineHdAndLd because SD is present.
     */
    private fun updateQualityVisibility(qualities: List<Quality>) {
        val has4K = qualities.contains(Quality.QUALITY_UHD)
        val hasUD = qualities.contains(Quality.QUALITY_UD)
        val hasHD = qualities.contains(Quality.QUALITY_HD)
        val hasSD = qualities.contains(Quality.QUALITY_SD)
        
        binding.qualityUhdContainer.isVisible = has4K
        binding.textUd.isVisible = hasUD
        binding.textHd.isVisible = hasHD
        binding.textLd.isVisible = hasSD
        
        binding.lineUhdAndUd.isVisible = has4K && hasUD
        // lineUdAndHd depends only on UD, so it shows even when HD is absent.
        binding.lineUdAndHd.isVisible = hasUD
        binding.lineHdAndLd.isVisible = hasSD
    }
    
    companion object {
        const val DEFAULT_STYLE = 0
    }
}
