/*
 * Shows a one-line tip about a language switch, with the language's tip title colored inside a
 * localized sentence. The caller chooses between the "switching" and "switched" wording. The tip
 * title is found in the formatted text and given a VIP color for English, or a neutral color for
 * any other language.
 */
package com.zebra.video.player.features.quality

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.zebra.curry.resources.LangUtils
import com.zebra.video.player.R
import com.zebra.video.player.databinding.FeatureLanguageTipViewBinding

class LanguageSwitchTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    
    private val binding = FeatureLanguageTipViewBinding.inflate(
        LayoutInflater.from(context),
        this,
    )
    
    /**
     * Makes the tip visible on every call, so this also brings back a tip that was hidden earlier.
     */
    fun showLanguageSwitchTip(language: Language, isLanguageSwitchingHint: Boolean) {
        binding.languageTip.isVisible = true
        val title = language.tipTitle
        val format = if (isLanguageSwitchingHint) R.string.lesson_video_language_switching_format
            else R.string.lesson_video_language_switched_format
        val text = LangUtils.f(format, title)
        val spannableString = SpannableString(text)
        
        // Only the first occurrence of the title is colored. The span needs the title to appear in
        // the formatted text, because a missing title gives an index of -1.
        val startIndex = spannableString.indexOf(title)
        val endIndex = startIndex + title.length
        val foregroundSpan = ForegroundColorSpan(
            if (language.value == Language.LANGUAGE_EN.value) {
                resources.getColor(R.color.pedia_vip_text_color)
            } else {
                resources.getColor(R.color.text_004)
            }
        )
        spannableString.setSpan(
            foregroundSpan,
            startIndex,
            endIndex,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        
        binding.textSwitchLanguage.text = spannableString
    }
    
}
