/*
 * Hosts the language picker layout. Only hiding is exposed here: it collapses the inner language
 * container, and the outer view stays in place.
 */
package com.zebra.video.player.features.quality

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.zebra.video.player.databinding.FeatureLanguageSwitchViewBinding

class LanguageSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = FeatureLanguageSwitchViewBinding.inflate(
        LayoutInflater.from(context),
        this,
    )
    
    fun hide() {
        binding.languageContainer.isVisible = false
    }
    
    companion object {
        /**
         * Passed as defStyleAttr, so no theme attribute supplies a default style.
         */
        const val DEFAULT_STYLE = 0
    }
}
